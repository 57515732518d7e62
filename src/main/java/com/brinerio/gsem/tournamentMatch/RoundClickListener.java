package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that calls CustomFixturesFragment.addRound; ButterKnife's debouncer
 * ignores repeat clicks until it re-enables them on the main thread.
 */
class RoundClickListener extends DebouncingOnClickListener {
    final CustomFixturesFragment_ViewBinding binding;
    final CustomFixturesFragment fragment;

    RoundClickListener(CustomFixturesFragment_ViewBinding binding, CustomFixturesFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.addRound();
    }
}
