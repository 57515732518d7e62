/*
 * Connects a TeamScoreFragment to its inflated layout. The constructor looks up ten views by id
 * and stores them in the fragment's fields, and unbind clears those fields again.
 * findRequiredViewAsType throws when a view is missing or has another type, so a layout lacking
 * one of these ids fails at bind time rather than later.
 */
package com.brinerio.gsem.scoring;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TeamScoreFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private TeamScoreFragment target;

  public TeamScoreFragment_ViewBinding(TeamScoreFragment target, View source) {
    this.target = target;

    target.battingRecyclerView = Utils.findRequiredViewAsType(source, R.id.battingRecyclerView, "field 'battingRecyclerView'", RecyclerView.class);
    target.bowlingRecyclerView = Utils.findRequiredViewAsType(source, R.id.bowlingRecyclerView, "field 'bowlingRecyclerView'", RecyclerView.class);
    // Here the layout ids differ from the field names: wicket_fallen_recycler and wicket_fallen.
    target.WicketFallenRecycler = Utils.findRequiredViewAsType(source, R.id.wicket_fallen_recycler, "field 'WicketFallenRecycler'", RecyclerView.class);
    target.wicketFallenLayout = Utils.findRequiredViewAsType(source, R.id.wicket_fallen, "field 'wicketFallenLayout'", LinearLayout.class);
    target.teamRuns = Utils.findRequiredViewAsType(source, R.id.teamRuns, "field 'teamRuns'", TextView.class);
    target.teamWickets = Utils.findRequiredViewAsType(source, R.id.teamWickets, "field 'teamWickets'", TextView.class);
    target.totalOvers = Utils.findRequiredViewAsType(source, R.id.totalOvers, "field 'totalOvers'", TextView.class);
    target.extraRuns = Utils.findRequiredViewAsType(source, R.id.extraRuns, "field 'extraRuns'", TextView.class);
    target.extrasInfo = Utils.findRequiredViewAsType(source, R.id.extrasInfo, "field 'extrasInfo'", TextView.class);
    target.totalInfo = Utils.findRequiredViewAsType(source, R.id.totalInfo, "field 'totalInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamScoreFragment target = this.target;
    // A second call throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.battingRecyclerView = null;
    target.bowlingRecyclerView = null;
    target.WicketFallenRecycler = null;
    target.wicketFallenLayout = null;
    target.teamRuns = null;
    target.teamWickets = null;
    target.totalOvers = null;
    target.extraRuns = null;
    target.extrasInfo = null;
    target.totalInfo = null;
  }
}
