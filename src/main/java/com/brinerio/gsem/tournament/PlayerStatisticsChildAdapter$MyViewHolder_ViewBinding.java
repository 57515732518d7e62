/*
 * Fills every view field of a PlayerStatisticsChildAdapter$MyViewHolder from its row's view tree.
 * This covers the CircleImageView for the team image, the nine team text views and the
 * showTeamDetail layout, and each lookup fails if its id is missing. No click listeners are
 * attached here, so unbind only has fields to clear.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerStatisticsChildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PlayerStatisticsChildAdapter$MyViewHolder target;

  public PlayerStatisticsChildAdapter$MyViewHolder_ViewBinding(
      PlayerStatisticsChildAdapter$MyViewHolder target, View source) {
    this.target = target;

    target.teamImage = Utils.findRequiredViewAsType(source, R.id.team_image, "field 'teamImage'", CircleImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.teamM = Utils.findRequiredViewAsType(source, R.id.team_m, "field 'teamM'", TextView.class);
    target.teamW = Utils.findRequiredViewAsType(source, R.id.team_w, "field 'teamW'", TextView.class);
    target.teamL = Utils.findRequiredViewAsType(source, R.id.team_l, "field 'teamL'", TextView.class);
    target.teamT = Utils.findRequiredViewAsType(source, R.id.team_t, "field 'teamT'", TextView.class);
    target.teamNr = Utils.findRequiredViewAsType(source, R.id.team_nr, "field 'teamNr'", TextView.class);
    target.teamPts = Utils.findRequiredViewAsType(source, R.id.team_pts, "field 'teamPts'", TextView.class);
    target.teamNrr = Utils.findRequiredViewAsType(source, R.id.team_nrr, "field 'teamNrr'", TextView.class);
    target.showTeamDetail = Utils.findRequiredViewAsType(source, R.id.show_team_detail, "field 'showTeamDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlayerStatisticsChildAdapter$MyViewHolder target = this.target;
    // A second unbind finds target already null and throws. Otherwise every field set in the
    // constructor is nulled, so the holder no longer references the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
