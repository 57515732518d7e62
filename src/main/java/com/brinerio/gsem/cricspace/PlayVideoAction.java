/*
 * Debounced click handler, built with the CommandForPostFragment view binding, that forwards each
 * accepted tap to playVideo() on the fragment.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * OnClick action listener for playing video.
 */
class PlayVideoAction extends DebouncingOnClickListener {
    final CommandForPostFragment_ViewBinding binding;
    final CommandForPostFragment fragment;

    PlayVideoAction(CommandForPostFragment_ViewBinding binding, CommandForPostFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.playVideo();
    }
}
