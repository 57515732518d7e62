/*
 * Click listener for the back control of UserFollowingFragment. Its ButterKnife debouncing base
 * drops clicks that arrive in quick succession, and each accepted click calls the fragment's
 * onGoToBack.
 */
package com.brinerio.gsem.utils;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackButtonAction extends DebouncingOnClickListener {
    final UserFollowingFragment_ViewBinding binding;
    final UserFollowingFragment fragment;

    BackButtonAction(UserFollowingFragment_ViewBinding viewBinding, UserFollowingFragment target) {
        this.binding = viewBinding;
        this.fragment = target;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onGoToBack();
    }
}
