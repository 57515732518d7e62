/*
 * Calls MyProfileFragment.onGoToFollowing on a debounced click; the ButterKnife base class drops
 * rapid repeat taps before doClick runs.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FollowingClickListener extends DebouncingOnClickListener {

    final MyProfileFragment_ViewBinding binding;

    final MyProfileFragment fragment;

    FollowingClickListener(MyProfileFragment_ViewBinding binding, MyProfileFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onGoToFollowing();
    }
}
