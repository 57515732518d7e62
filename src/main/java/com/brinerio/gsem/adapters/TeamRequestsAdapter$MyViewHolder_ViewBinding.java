package com.brinerio.gsem.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamRequestsAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private TeamRequestsAdapter.MyViewHolder target;

    public TeamRequestsAdapter$MyViewHolder_ViewBinding(TeamRequestsAdapter.MyViewHolder target,
                                                        View source) {
        this.target = target;
        target.requestImage = Utils.findRequiredViewAsType(source, R.id.requestImage,
                "field 'requestImage'", CircleImageView.class);
        target.requestName = Utils.findRequiredViewAsType(source, R.id.requestName,
                "field 'requestName'", TextView.class);
        target.requestSubData = Utils.findRequiredViewAsType(source, R.id.requestSubData,
                "field 'requestSubData'", TextView.class);
        target.acceptRequest = Utils.findRequiredViewAsType(source, R.id.acceptRequest,
                "field 'acceptRequest'", TextView.class);
        target.declineRequest = Utils.findRequiredViewAsType(source, R.id.declineRequest,
                "field 'declineRequest'", TextView.class);
        target.receivedOptions = Utils.findRequiredViewAsType(source, R.id.receivedOptions,
                "field 'receivedOptions'", LinearLayout.class);
        target.dateDiff = Utils.findRequiredViewAsType(source, R.id.dateDiff,
                "field 'dateDiff'", TextView.class);
    }

    @Override
    public void unbind() {
        TeamRequestsAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.requestImage = null;
        target.requestName = null;
        target.requestSubData = null;
        target.acceptRequest = null;
        target.declineRequest = null;
        target.receivedOptions = null;
        target.dateDiff = null;
    }
}
