/*
 * Debounced click handler, created by AddPostFragment_ViewBinding, that forwards each accepted
 * click to the fragment's onImageClick; the stored binding is not used in doClick.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddPostImageClickListener extends DebouncingOnClickListener {
    final AddPostFragment_ViewBinding binding;
    final AddPostFragment fragment;

    AddPostImageClickListener(AddPostFragment_ViewBinding bindingA, AddPostFragment fragmentA) {
        this.binding = bindingA;
        this.fragment = fragmentA;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onImageClick();
    }
}
