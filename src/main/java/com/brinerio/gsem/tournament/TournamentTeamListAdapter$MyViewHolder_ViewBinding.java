package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills the holder's four view fields by id from the inflated row. The holder must not read them
 * before this constructor has run.
 */
public class TournamentTeamListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private TournamentTeamListAdapter.MyViewHolder target;

    public TournamentTeamListAdapter$MyViewHolder_ViewBinding(TournamentTeamListAdapter.MyViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.txtTeamName = Utils.b(view, R.id.txtTeamName, "field 'txtTeamName'", TextView.class);
        viewHolder.adminText = Utils.b(view, R.id.adminText, "field 'adminText'", TextView.class);
        viewHolder.imgTeam = Utils.b(view, R.id.imgTeam, "field 'imgTeam'", CircleImageView.class);
        viewHolder.txtTeamAddress = Utils.b(view, R.id.txtTeamAddress, "field 'txtTeamAddress'", TextView.class);
    }
}
