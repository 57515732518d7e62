package com.brinerio.gsem.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills RequestAdapter.MyViewHolder by resource id. This runs from ButterKnife.bind in the
 * holder's constructor, before rowView is assigned and before the row listener is set.
 */
public class RequestAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private RequestAdapter.MyViewHolder target;

    public RequestAdapter$MyViewHolder_ViewBinding(RequestAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each class argument must match the view that row_received_request declares under that
        // id. CircleImageView is needed for both image fields.
        target.requestName = d_2.b(source, R.id.requestName, "field 'requestName'", TextView.class);
        target.requestImage = d_2.b(source, R.id.requestImage, "field 'requestImage'", CircleImageView.class);
        target.circleImageForUser = d_2.b(source, R.id.circleImageForUser, "field 'circleImageForUser'", CircleImageView.class);
        target.declineRequest = d_2.b(source, R.id.declineRequest, "field 'declineRequest'", TextView.class);
        target.acceptRequest = d_2.b(source, R.id.acceptRequest, "field 'acceptRequest'", TextView.class);
        target.cancelRequest = d_2.b(source, R.id.cancelRequest, "field 'cancelRequest'", TextView.class);
        target.textForJoiningTeam = d_2.b(source, R.id.textForJoiningTeam, "field 'textForJoiningTeam'", TextView.class);
        target.textForJoiningMyTeam = d_2.b(source, R.id.textForJoiningMyTeam, "field 'textForJoiningMyTeam'", TextView.class);
        target.myTeamName = d_2.b(source, R.id.myTeamName, "field 'myTeamName'", TextView.class);
        target.dateDiff = d_2.b(source, R.id.dateDiff, "field 'dateDiff'", TextView.class);
    }
}
