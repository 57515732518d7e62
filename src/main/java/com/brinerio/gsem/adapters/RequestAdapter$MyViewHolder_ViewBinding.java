/*
 * Fills the ten view fields of RequestAdapter.MyViewHolder from a row view and clears them again.
 * The constructor finds each id in the source view as the given type and stores it on the holder.
 * unbind nulls every field and the target reference.
 */
package com.brinerio.gsem.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RequestAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is rejected.
     */
    private RequestAdapter.MyViewHolder target;

    public RequestAdapter$MyViewHolder_ViewBinding(RequestAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Every view is required. A missing id, or a view of another class, makes ButterKnife
        // throw and name the field in its message. The row layout must therefore define all ten
        // ids, including the two CircleImageView ones.
        target.requestName = Utils.findRequiredViewAsType(source, R.id.requestName, "field 'requestName'", TextView.class);
        target.requestImage = Utils.findRequiredViewAsType(source, R.id.requestImage, "field 'requestImage'", CircleImageView.class);
        target.circleImageForUser = Utils.findRequiredViewAsType(source, R.id.circleImageForUser, "field 'circleImageForUser'", CircleImageView.class);
        target.declineRequest = Utils.findRequiredViewAsType(source, R.id.declineRequest, "field 'declineRequest'", TextView.class);
        target.acceptRequest = Utils.findRequiredViewAsType(source, R.id.acceptRequest, "field 'acceptRequest'", TextView.class);
        target.cancelRequest = Utils.findRequiredViewAsType(source, R.id.cancelRequest, "field 'cancelRequest'", TextView.class);
        target.textForJoiningTeam = Utils.findRequiredViewAsType(source, R.id.textForJoiningTeam, "field 'textForJoiningTeam'", TextView.class);
        target.textForJoiningMyTeam = Utils.findRequiredViewAsType(source, R.id.textForJoiningMyTeam, "field 'textForJoiningMyTeam'", TextView.class);
        target.myTeamName = Utils.findRequiredViewAsType(source, R.id.myTeamName, "field 'myTeamName'", TextView.class);
        target.dateDiff = Utils.findRequiredViewAsType(source, R.id.dateDiff, "field 'dateDiff'", TextView.class);
    }

    @Override
    public void unbind() {
        RequestAdapter.MyViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.requestName = null;
        target.requestImage = null;
        target.circleImageForUser = null;
        target.declineRequest = null;
        target.acceptRequest = null;
        target.cancelRequest = null;
        target.textForJoiningTeam = null;
        target.textForJoiningMyTeam = null;
        target.myTeamName = null;
        target.dateDiff = null;
    }
}
