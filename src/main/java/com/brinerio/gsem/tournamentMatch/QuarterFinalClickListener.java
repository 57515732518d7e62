package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that calls CustomFixturesFragment.addQuarterFinal; further clicks are
 * ignored until ButterKnife's debouncer re-enables clicks on the main thread.
 */
class QuarterFinalClickListener extends DebouncingOnClickListener {
    final CustomFixturesFragment_ViewBinding binding;
    final CustomFixturesFragment fragment;

    QuarterFinalClickListener(CustomFixturesFragment_ViewBinding binding, CustomFixturesFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.addQuarterFinal();
    }
}
