/*
 * Debounced click handler, created by CommandForPostFragment_ViewBinding, that forwards each
 * accepted click to the fragment's followLikeWicketUser; the stored binding is not used in
 * doClick.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FollowLikeWicketClickListener extends DebouncingOnClickListener {
    final CommandForPostFragment_ViewBinding binding;
    final CommandForPostFragment fragment;

    FollowLikeWicketClickListener(CommandForPostFragment_ViewBinding bindingA, CommandForPostFragment fragmentA) {
        this.binding = bindingA;
        this.fragment = fragmentA;
    }

    @Override
    public void doClick(View view) {
        this.fragment.followLikeWicketUser();
    }
}
