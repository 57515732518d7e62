/*
 * Binds the seven views of PlayerDetailsFragment's sheet layout to its fields; none gets a click
 * listener, so unbind has only fields to clear.
 */
package com.brinerio.gsem.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class PlayerDetailsFragment_ViewBinding implements Unbinder {
  private PlayerDetailsFragment target;

  /**
   * Each lookup fails with an error naming the field when the id is missing or its view is not of
   * the expected type; recyclerPlayer and recyclerPlayerMatches must be a DiscreteScrollView, not
   * a plain RecyclerView.
   */
  public PlayerDetailsFragment_ViewBinding(PlayerDetailsFragment target, View source) {
    this.target = target;

    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
    target.recyclerPlayer = Utils.findRequiredViewAsType(source, R.id.recyclerPlayer, "field 'recyclerPlayer'", DiscreteScrollView.class);
    target.recyclerPlayerTeams = Utils.findRequiredViewAsType(source, R.id.recyclerPlayerTeams, "field 'recyclerPlayerTeams'", RecyclerView.class);
    target.recyclerPlayerMatches = Utils.findRequiredViewAsType(source, R.id.recyclerPlayerMatches, "field 'recyclerPlayerMatches'", DiscreteScrollView.class);
    target.layoutTeamDetails = Utils.findRequiredViewAsType(source, R.id.layoutTeamDetails, "field 'layoutTeamDetails'", LinearLayout.class);
    target.layoutPlayerMatches = Utils.findRequiredViewAsType(source, R.id.layoutPlayerMatches, "field 'layoutPlayerMatches'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field first, so a second unbind throws; the
    // fragment's view fields are then cleared so that it holds no views after destruction.
    PlayerDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMsg = null;
    target.recyclerPlayer = null;
    target.recyclerPlayerTeams = null;
    target.recyclerPlayerMatches = null;
    target.layoutTeamDetails = null;
    target.layoutPlayerMatches = null;
    target.progressBar = null;
  }
}
