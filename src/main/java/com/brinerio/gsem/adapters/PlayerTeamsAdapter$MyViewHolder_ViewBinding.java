/*
 * Fills the eleven view fields of PlayerTeamsAdapter.MyViewHolder from a row view and clears them
 * again. The constructor finds each view by its id in the source view and stores it on the holder.
 * After it returns, every field the holder's constructor uses to attach click listeners is set.
 * unbind later nulls all of them and drops the target reference.
 */
package com.brinerio.gsem.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerTeamsAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets this to null, and a second unbind call detects that.
     */
    private PlayerTeamsAdapter.MyViewHolder target;

    public PlayerTeamsAdapter$MyViewHolder_ViewBinding(PlayerTeamsAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup is required. If the id is missing from the row layout, or the view is not of
        // the given class, ButterKnife throws and names the quoted field in its message. The row
        // layout must therefore define all eleven ids.
        target.imgTeam = Utils.findRequiredViewAsType(source, R.id.imgTeam, "field 'imgTeam'", CircleImageView.class);
        target.txtTeamName = Utils.findRequiredViewAsType(source, R.id.txtTeamName, "field 'txtTeamName'", TextView.class);
        target.txtTeamAddress = Utils.findRequiredViewAsType(source, R.id.txtTeamAddress, "field 'txtTeamAddress'", TextView.class);
        target.sendRequest = Utils.findRequiredViewAsType(source, R.id.sendRequest, "field 'sendRequest'", TextView.class);
        target.cancelRequest = Utils.findRequiredViewAsType(source, R.id.cancelRequest, "field 'cancelRequest'", TextView.class);
        target.receivedRequest = Utils.findRequiredViewAsType(source, R.id.receivedRequest, "field 'receivedRequest'", TextView.class);
        target.exitTeam = Utils.findRequiredViewAsType(source, R.id.exitTeam, "field 'exitTeam'", TextView.class);
        target.chatTeam = Utils.findRequiredViewAsType(source, R.id.chatTeam, "field 'chatTeam'", TextView.class);
        target.otherUserAdmin = Utils.findRequiredViewAsType(source, R.id.otherUserAdmin, "field 'otherUserAdmin'", TextView.class);
        target.commonLoader = Utils.findRequiredViewAsType(source, R.id.commonLoader, "field 'commonLoader'", ProgressBar.class);
        target.adminText = Utils.findRequiredViewAsType(source, R.id.adminText, "field 'adminText'", TextView.class);
    }

    @Override
    public void unbind() {
        PlayerTeamsAdapter.MyViewHolder target = this.target;
        // Unbinding twice is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTeam = null;
        target.txtTeamName = null;
        target.txtTeamAddress = null;
        target.sendRequest = null;
        target.cancelRequest = null;
        target.receivedRequest = null;
        target.exitTeam = null;
        target.chatTeam = null;
        target.otherUserAdmin = null;
        target.commonLoader = null;
        target.adminText = null;
    }
}
