/*
 * Debounced click handler that forwards a tap to the live score dialog fragment's
 * openWebLinkPage1. DebouncingOnClickListener lets several quick successive taps trigger it only
 * once.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveScoreLinkClickListener extends DebouncingOnClickListener {
    final LiveScoreDialogFragment_ViewBinding binding;
    final LiveScoreDialogFragment fragment;

    LiveScoreLinkClickListener(LiveScoreDialogFragment_ViewBinding binding, LiveScoreDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.openWebLinkPage1();
    }
}
