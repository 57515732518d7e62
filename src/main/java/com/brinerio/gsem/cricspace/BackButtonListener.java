/*
 * Butter Knife click handler that calls the fragment's backToPostFrage; the debouncing base class
 * filters rapid repeat taps before doClick runs.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackButtonListener extends DebouncingOnClickListener {
    final PostLikedUserListFrag_ViewBinding binding;
    final PostLikedUserListFrag fragment;

    BackButtonListener(PostLikedUserListFrag_ViewBinding binding, PostLikedUserListFrag fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.backToPostFrage();
    }
}
