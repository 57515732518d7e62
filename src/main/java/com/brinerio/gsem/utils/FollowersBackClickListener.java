/*
 * Butter Knife debounced click handler for the followers screen; rapid repeat taps call
 * onGoToBack() only once.
 */
package com.brinerio.gsem.utils;

import android.view.View;

/**
 * Forwards a click on frameback to target.onGoToBack().
 */
class FollowersBackClickListener extends butterknife.internal.DebouncingOnClickListener {
    final UserFollowersFragment_ViewBinding binding;
    final UserFollowersFragment target;

    FollowersBackClickListener(UserFollowersFragment_ViewBinding binding, UserFollowersFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onGoToBack();
    }
}
