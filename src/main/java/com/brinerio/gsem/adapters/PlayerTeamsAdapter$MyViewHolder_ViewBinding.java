package com.brinerio.gsem.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills MyViewHolder's view fields from the inflated row by resource id. Each call also passes the
 * field's name as a text label. ButterKnife.bind in the holder's constructor leads here.
 */
public class PlayerTeamsAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private PlayerTeamsAdapter.MyViewHolder target;

    public PlayerTeamsAdapter$MyViewHolder_ViewBinding(PlayerTeamsAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Every field is assigned here, including otherUserAdmin and adminText, which get no click
        // listener.
        target.imgTeam = d_2.b(source, R.id.imgTeam, "field 'imgTeam'", CircleImageView.class);
        target.txtTeamName = d_2.b(source, R.id.txtTeamName, "field 'txtTeamName'", TextView.class);
        target.txtTeamAddress = d_2.b(source, R.id.txtTeamAddress, "field 'txtTeamAddress'", TextView.class);
        target.sendRequest = d_2.b(source, R.id.sendRequest, "field 'sendRequest'", TextView.class);
        target.cancelRequest = d_2.b(source, R.id.cancelRequest, "field 'cancelRequest'", TextView.class);
        target.receivedRequest = d_2.b(source, R.id.receivedRequest, "field 'receivedRequest'", TextView.class);
        target.exitTeam = d_2.b(source, R.id.exitTeam, "field 'exitTeam'", TextView.class);
        target.chatTeam = d_2.b(source, R.id.chatTeam, "field 'chatTeam'", TextView.class);
        target.otherUserAdmin = d_2.b(source, R.id.otherUserAdmin, "field 'otherUserAdmin'", TextView.class);
        target.commonLoader = d_2.b(source, R.id.commonLoader, "field 'commonLoader'", ProgressBar.class);
        target.adminText = d_2.b(source, R.id.adminText, "field 'adminText'", TextView.class);
    }
}
