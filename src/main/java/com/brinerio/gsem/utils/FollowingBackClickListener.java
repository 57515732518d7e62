/*
 * Sends a debounced click to UserFollowingFragment.onGoToBack. Butterknife's shared guard drops
 * clicks until it reopens, so a double tap does not run the back action twice.
 */
package com.brinerio.gsem.utils;

import android.view.View;

/**
 * Forwards a click on frameback to target.onGoToBack().
 */
class FollowingBackClickListener extends butterknife.internal.DebouncingOnClickListener {
    final UserFollowingFragment_ViewBinding binding;
    final UserFollowingFragment target;

    FollowingBackClickListener(UserFollowingFragment_ViewBinding binding, UserFollowingFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onGoToBack();
    }
}
