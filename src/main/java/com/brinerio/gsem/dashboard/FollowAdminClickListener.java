/*
 * Calls MyProfileFragment.followAdmin on a debounced click; the ButterKnife base class filters
 * quick repeat taps before doClick is reached.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FollowAdminClickListener extends DebouncingOnClickListener {

    final MyProfileFragment_ViewBinding binding;

    final MyProfileFragment fragment;

    FollowAdminClickListener(MyProfileFragment_ViewBinding binding, MyProfileFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.followAdmin();
    }
}
