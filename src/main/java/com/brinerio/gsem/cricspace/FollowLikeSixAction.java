/*
 * Debounced click handler, built with the CommandForPostFragment view binding, that forwards each
 * accepted tap to followLikeSixUser().
 */
package com.brinerio.gsem.cricspace;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * OnClick action listener for follow like six.
 */
class FollowLikeSixAction extends DebouncingOnClickListener {
    final CommandForPostFragment_ViewBinding binding;
    final CommandForPostFragment fragment;

    FollowLikeSixAction(CommandForPostFragment_ViewBinding binding, CommandForPostFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Taps in quick succession are filtered by DebouncingOnClickListener before doClick runs.
        fragment.followLikeSixUser();
    }
}
