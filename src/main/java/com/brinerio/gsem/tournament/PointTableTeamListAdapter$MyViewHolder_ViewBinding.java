/*
 * Binds the ten views of a point-table team row to the fields of the team row holder: the image,
 * the name, seven statistic columns and the row container. unbind nulls them all. Every lookup is
 * required, so a missing id or a mismatched view type fails as soon as the row is bound.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PointTableTeamListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PointTableTeamListAdapter.MyViewHolder target;

  public PointTableTeamListAdapter$MyViewHolder_ViewBinding(PointTableTeamListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The team_image view must be a CircleImageView in the layout; any other view type fails the
    // type check.
    target.teamImage = Utils.findRequiredViewAsType(source, R.id.team_image, "field 'teamImage'", CircleImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.teamM = Utils.findRequiredViewAsType(source, R.id.team_m, "field 'teamM'", TextView.class);
    target.teamW = Utils.findRequiredViewAsType(source, R.id.team_w, "field 'teamW'", TextView.class);
    target.teamL = Utils.findRequiredViewAsType(source, R.id.team_l, "field 'teamL'", TextView.class);
    target.teamT = Utils.findRequiredViewAsType(source, R.id.team_t, "field 'teamT'", TextView.class);
    target.teamNr = Utils.findRequiredViewAsType(source, R.id.team_nr, "field 'teamNr'", TextView.class);
    target.teamPts = Utils.findRequiredViewAsType(source, R.id.team_pts, "field 'teamPts'", TextView.class);
    target.teamNrr = Utils.findRequiredViewAsType(source, R.id.team_nrr, "field 'teamNrr'", TextView.class);
    // Each lookup names its field in the description string, so a failure is reported against the
    // field it was meant to fill.
    target.showTeamDetail = Utils.findRequiredViewAsType(source, R.id.show_team_detail, "field 'showTeamDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PointTableTeamListAdapter.MyViewHolder target = this.target;
    // Nulling target first makes a second unbind throw here rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference lets the holder drop its views once unbound.
    target.teamImage = null;
    target.teamName = null;
    target.teamM = null;
    target.teamW = null;
    target.teamL = null;
    target.teamT = null;
    target.teamNr = null;
    target.teamPts = null;
    target.teamNrr = null;
    target.showTeamDetail = null;
  }
}
