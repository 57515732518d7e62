/*
 * Fills the following fragment's frame, progress bar and list fields from the inflated layout and
 * wires the back frame to a click listener. The constructor looks up each required id and casts it
 * to the field's type. unbind() clears those fields and detaches the listener, and may run only
 * once per binding.
 */
package com.brinerio.gsem.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.brinerio.dya.R;

public class UserFollowingFragment_ViewBinding implements Unbinder {
    private UserFollowingFragment target;

    private View framebackView;

    public UserFollowingFragment_ViewBinding(final UserFollowingFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is missing from the
        // layout.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.frameback, "field 'frameback' and method 'onGoToBack'");
        target.frameback = butterknife.internal.Utils.castView(view, R.id.frameback, "field 'frameback'", FrameLayout.class);
        framebackView = view;
        // The listener gets both this binding and the fragment.
        framebackView.setOnClickListener(new FollowingBackClickListener(this, target));

        target.progress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.recyclerForMyFollowing = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerForMyFollowing, "field 'recyclerForMyFollowing'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UserFollowingFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.frameback = null;
        target.progress = null;
        target.recyclerForMyFollowing = null;
        // Clears the click handler set in the constructor before the stored view is released.
        framebackView.setOnClickListener(null);
        framebackView = null;
    }
}
