/*
 * Binds MyProfileTeamAdapter.MyViewHolder's eleven view fields from a row view by resource id, and
 * clears them again on unbind. Each lookup is a required view cast to the field's type, so a row
 * layout without one of these ids, or with the wrong view type, fails during binding. unbind nulls
 * every field and the target, so a second unbind throws IllegalStateException.
 */
package com.brinerio.gsem.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brinerio.dya.R;

public class MyProfileTeamAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * A null target marks this binding as already unbound.
     */
    private MyProfileTeamAdapter.MyViewHolder target;

    public MyProfileTeamAdapter$MyViewHolder_ViewBinding(MyProfileTeamAdapter.MyViewHolder target, View source) {
        this.target = target;
        // The quoted text names the field in the error that findRequiredViewAsType raises when the
        // id is missing or the view has another type.
        target.imgTeam = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgTeam, "field 'imgTeam'", ImageView.class);
        target.txtTeamName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtTeamName, "field 'txtTeamName'", TextView.class);
        target.txtTeamAddress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtTeamAddress, "field 'txtTeamAddress'", TextView.class);
        target.sendRequest = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sendRequest, "field 'sendRequest'", TextView.class);
        target.cancelRequest = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cancelRequest, "field 'cancelRequest'", TextView.class);
        target.receivedRequest = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.receivedRequest, "field 'receivedRequest'", TextView.class);
        target.exitTeam = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.exitTeam, "field 'exitTeam'", TextView.class);
        // MyViewHolder's constructor reads chatTeam right after ButterKnife.bind, to attach its
        // click listener, so this assignment has to succeed first.
        target.chatTeam = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chatTeam, "field 'chatTeam'", TextView.class);
        target.otherUserAdmin = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.otherUserAdmin, "field 'otherUserAdmin'", TextView.class);
        target.commonLoader = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.commonLoader, "field 'commonLoader'", ProgressBar.class);
        target.adminText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.adminText, "field 'adminText'", TextView.class);
    }

    @Override
    public void unbind() {
        // Taking a local copy lets this.target be cleared first and the holder's fields be nulled
        // after.
        MyProfileTeamAdapter.MyViewHolder target = this.target;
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
