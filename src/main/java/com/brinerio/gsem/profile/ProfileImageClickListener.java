/*
 * Debounced click handler that holds a BasicInfoImageFragment_ViewBinding and its fragment; a
 * click that gets through calls the fragment's clickProfileImage.
 */
package com.brinerio.gsem.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileImageClickListener extends DebouncingOnClickListener {
    final BasicInfoImageFragment_ViewBinding binding;
    final BasicInfoImageFragment fragment;

    ProfileImageClickListener(BasicInfoImageFragment_ViewBinding binding, BasicInfoImageFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickProfileImage();
    }
}
