/*
 * Debounced click handler that calls FullScoreCardFragment.closeFullScore.
 * DebouncingOnClickListener drops clicks that come in quick succession, so one burst of taps
 * closes the score only once.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FullScoreClosePopUpClickListener extends DebouncingOnClickListener {
    final FullScoreCardFragment_ViewBinding binding;
    final FullScoreCardFragment fragment;

    FullScoreClosePopUpClickListener(FullScoreCardFragment_ViewBinding binding, FullScoreCardFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.closeFullScore();
    }
}
