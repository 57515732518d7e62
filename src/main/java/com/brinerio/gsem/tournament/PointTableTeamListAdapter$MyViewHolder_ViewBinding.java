package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills the holder's ten view fields from team_point_layout, so those fields must stay
 * package-visible.
 */
public class PointTableTeamListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PointTableTeamListAdapter.MyViewHolder target;

  public PointTableTeamListAdapter$MyViewHolder_ViewBinding(PointTableTeamListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Every id must exist in team_point_layout with the view type named here, and each quoted
    // field name must follow any rename.
    target.teamImage = Utils.b(source, R.id.team_image, "field 'teamImage'", CircleImageView.class);
    target.teamName = Utils.b(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.teamM = Utils.b(source, R.id.team_m, "field 'teamM'", TextView.class);
    target.teamW = Utils.b(source, R.id.team_w, "field 'teamW'", TextView.class);
    target.teamL = Utils.b(source, R.id.team_l, "field 'teamL'", TextView.class);
    target.teamT = Utils.b(source, R.id.team_t, "field 'teamT'", TextView.class);
    target.teamNr = Utils.b(source, R.id.team_nr, "field 'teamNr'", TextView.class);
    target.teamPts = Utils.b(source, R.id.team_pts, "field 'teamPts'", TextView.class);
    target.teamNrr = Utils.b(source, R.id.team_nrr, "field 'teamNrr'", TextView.class);
    target.showTeamDetail = Utils.b(source, R.id.show_team_detail, "field 'showTeamDetail'", LinearLayout.class);
  }
}
