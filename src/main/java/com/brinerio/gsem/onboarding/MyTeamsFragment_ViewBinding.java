/*
 * Connects MyTeamsFragment's layout by filling seven view fields on the fragment with required
 * lookups. No listeners are attached, so unbind only nulls those fields, and it throws if it has
 * already run once.
 */
package com.brinerio.gsem.onboarding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class MyTeamsFragment_ViewBinding implements Unbinder {
  private MyTeamsFragment target;

  public MyTeamsFragment_ViewBinding(MyTeamsFragment target, View source) {
    this.target = target;

    // Each lookup requires the id in the layout and a view of the given type. The first mismatch
    // stops the constructor, and the fields after it stay unset.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.teamRecyclerview, "field 'recyclerView'", RecyclerView.class);
    target.noMatchLay = Utils.findRequiredViewAsType(source, R.id.noMatch, "field 'noMatchLay'", LinearLayout.class);
    target.teamLay = Utils.findRequiredViewAsType(source, R.id.team_id, "field 'teamLay'", LinearLayout.class);
    target.matchChallenge = Utils.findRequiredViewAsType(source, R.id.matchChallenge, "field 'matchChallenge'", TextView.class);
    target.matchPlay = Utils.findRequiredViewAsType(source, R.id.matchPlay, "field 'matchPlay'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.creatTeam = Utils.findRequiredViewAsType(source, R.id.creatTeam, "field 'creatTeam'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTeamsFragment target = this.target;
    // A cleared binding refuses a second unbind rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noMatchLay = null;
    target.teamLay = null;
    target.matchChallenge = null;
    target.matchPlay = null;
    target.progressBar = null;
    target.creatTeam = null;
  }
}
