/*
 * Part of the scorecard view binding, the debouncing base drops taps that come in quick
 * succession, and each accepted tap reaches the fragment's sharescorecard.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a share click to sharescorecard, passing along the tapped view.
 */
class FullScoreShareClickListener extends DebouncingOnClickListener {
    final FullScoreCardFragment_ViewBinding binding;
    final FullScoreCardFragment fragment;

    FullScoreShareClickListener(FullScoreCardFragment_ViewBinding binding, FullScoreCardFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.sharescorecard(view);
    }
}
