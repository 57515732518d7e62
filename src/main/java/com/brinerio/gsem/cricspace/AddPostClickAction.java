/*
 * Debounced click handler, built with the fragment's view binding, that forwards each tap
 * DebouncingOnClickListener lets through to AddPostFragment.onClick().
 */
package com.brinerio.gsem.cricspace;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddPostClickAction extends DebouncingOnClickListener {
    final AddPostFragment_ViewBinding binding;
    final AddPostFragment fragment;

    AddPostClickAction(AddPostFragment_ViewBinding binding, AddPostFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick();
    }
}
