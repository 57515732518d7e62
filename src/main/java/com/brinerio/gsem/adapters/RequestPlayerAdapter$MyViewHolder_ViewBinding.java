/*
 * Binds the frame container, progress bar and team-selection layout of
 * RequestPlayerAdapter$MyViewHolder by id, with each lookup required and type-checked, and clears
 * all three in unbind.
 */
package com.brinerio.gsem.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class RequestPlayerAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private RequestPlayerAdapter$MyViewHolder target;

    public RequestPlayerAdapter$MyViewHolder_ViewBinding(RequestPlayerAdapter$MyViewHolder target, View source) {
        this.target = target;

        target.transitionsContainer = Utils.findRequiredViewAsType(source, R.id.transitionsContainer, "field 'transitionsContainer'", FrameLayout.class);
        target.joinProgress = Utils.findRequiredViewAsType(source, R.id.joinProgress, "field 'joinProgress'", ProgressBar.class);
        target.selectTeam = Utils.findRequiredViewAsType(source, R.id.selectTeam, "field 'selectTeam'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RequestPlayerAdapter$MyViewHolder target = this.target;
        // Calling unbind a second time throws, since target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.transitionsContainer = null;
        target.joinProgress = null;
        target.selectTeam = null;
    }
}
