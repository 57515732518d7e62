/*
 * Forwards a debounced click, with the clicked view, to
 * MyProfileFragment.onGoToEditProfileActivity; rapid repeats are dropped by the ButterKnife base
 * class.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditProfileClickListener extends DebouncingOnClickListener {

    final MyProfileFragment_ViewBinding binding;

    final MyProfileFragment fragment;

    EditProfileClickListener(MyProfileFragment_ViewBinding binding, MyProfileFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onGoToEditProfileActivity(view);
    }
}
