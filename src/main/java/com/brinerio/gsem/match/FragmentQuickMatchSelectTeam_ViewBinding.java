/*
 * Connects the views of a FragmentQuickMatchSelectTeam layout to the fragment's fields and
 * releases them again. The constructor fills sixteen fields from the given root view. unbind sets
 * the same fields to null and drops the target, so the fragment must not touch these views after
 * unbinding.
 */
package com.brinerio.gsem.match;

import android.support.annotation.CallSuper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class FragmentQuickMatchSelectTeam_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind detects the repeat and throws
   * IllegalStateException.
   */
  private FragmentQuickMatchSelectTeam target;

  public FragmentQuickMatchSelectTeam_ViewBinding(FragmentQuickMatchSelectTeam target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type, so
    // the layout must contain all sixteen views; the error message names the field.
    target.teamListLayout = Utils.findRequiredViewAsType(source, R.id.teamListLayout, "field 'teamListLayout'", CardView.class);
    target.teamBAuto = Utils.findRequiredViewAsType(source, R.id.teamBAuto, "field 'teamBAuto'", EditText.class);
    // The createMatch field comes from the id create_Match.
    target.createMatch = Utils.findRequiredViewAsType(source, R.id.create_Match, "field 'createMatch'", LinearLayout.class);
    target.searchPlayerAuto = Utils.findRequiredViewAsType(source, R.id.searchPlayerAuto, "field 'searchPlayerAuto'", EditText.class);
    // teamBListRecycler is bound here and again by findViewById in onCreateView; both calls give
    // the view with the same id.
    target.teamBListRecycler = Utils.findRequiredViewAsType(source, R.id.teamBListRecycler, "field 'teamBListRecycler'", RecyclerView.class);
    target.playerListRecycler = Utils.findRequiredViewAsType(source, R.id.playerListRecycler, "field 'playerListRecycler'", RecyclerView.class);
    target.playerListLayout = Utils.findRequiredViewAsType(source, R.id.playerListLayout, "field 'playerListLayout'", LinearLayout.class);
    target.playerAddedLayout = Utils.findRequiredViewAsType(source, R.id.playerAddedLayout, "field 'playerAddedLayout'", LinearLayout.class);
    target.noOfPlayersAdded = Utils.findRequiredViewAsType(source, R.id.noOfPlayersAdded, "field 'noOfPlayersAdded'", TextView.class);
    target.selectedPlayerRecycler = Utils.findRequiredViewAsType(source, R.id.selectedPlayerRecycler, "field 'selectedPlayerRecycler'", RecyclerView.class);
    target.noPlayersFound = Utils.findRequiredViewAsType(source, R.id.noPlayersFound, "field 'noPlayersFound'", TextView.class);
    target.noTeamFound = Utils.findRequiredViewAsType(source, R.id.noTeamFound, "field 'noTeamFound'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", FrameLayout.class);
    // This is the progress bar that submitMatch shows while the create request runs.
    target.createMatchProgress = Utils.findRequiredViewAsType(source, R.id.createMatchProgress, "field 'createMatchProgress'", ProgressBar.class);
    target.teamIcon = Utils.findRequiredViewAsType(source, R.id.teamIcon, "field 'teamIcon'", ImageView.class);
    target.teamBLayout = Utils.findRequiredViewAsType(source, R.id.teamBLayout, "field 'teamBLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentQuickMatchSelectTeam target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the lists, adapters and other fragment state are left as
    // they are.
    target.teamListLayout = null;
    target.teamBAuto = null;
    target.createMatch = null;
    target.searchPlayerAuto = null;
    target.teamBListRecycler = null;
    target.playerListRecycler = null;
    target.playerListLayout = null;
    target.playerAddedLayout = null;
    target.noOfPlayersAdded = null;
    target.selectedPlayerRecycler = null;
    target.noPlayersFound = null;
    target.noTeamFound = null;
    target.goBack = null;
    target.createMatchProgress = null;
    target.teamIcon = null;
    target.teamBLayout = null;
  }
}
