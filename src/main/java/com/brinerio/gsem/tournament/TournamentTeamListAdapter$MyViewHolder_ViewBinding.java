/*
 * Binds the four row views of a team-list view holder by looking up each id in the row's view and
 * assigning the result to the holder's fields, and lets unbind run once. ButterKnife's
 * Utils.findRequiredViewAsType throws with the quoted field description if an id is missing or the
 * view has another type.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TournamentTeamListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private TournamentTeamListAdapter.MyViewHolder target;

    public TournamentTeamListAdapter$MyViewHolder_ViewBinding(TournamentTeamListAdapter.MyViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.txtTeamName = Utils.findRequiredViewAsType(view, R.id.txtTeamName, "field 'txtTeamName'", TextView.class);
        viewHolder.adminText = Utils.findRequiredViewAsType(view, R.id.adminText, "field 'adminText'", TextView.class);
        viewHolder.imgTeam = Utils.findRequiredViewAsType(view, R.id.imgTeam, "field 'imgTeam'", CircleImageView.class);
        viewHolder.txtTeamAddress = Utils.findRequiredViewAsType(view, R.id.txtTeamAddress, "field 'txtTeamAddress'", TextView.class);
    }

  @Override
  public void unbind() {
    TournamentTeamListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

  }
}
