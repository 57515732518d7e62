package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that calls QuickMatchTimerFragment.goForToss; ButterKnife's debouncer
 * ignores repeat clicks until it re-enables them on the main thread.
 */
class TossClickListener extends DebouncingOnClickListener {
    final QuickMatchTimerFragment_ViewBinding binding;
    final QuickMatchTimerFragment fragment;

    TossClickListener(QuickMatchTimerFragment_ViewBinding binding, QuickMatchTimerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.goForToss();
    }
}
