/*
 * Links one summary-screen view to its fragment. The binding builds this listener with the
 * fragment it binds, and each accepted tap calls the fragment's man-of-the-match opener.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler from the summary view binding. It forwards to openManOfTheMatch().
 */
class ScoreSummaryManOfTheMatchClickListener extends DebouncingOnClickListener {
    final ScoreSummaryFragment_ViewBinding binding;
    final ScoreSummaryFragment fragment;

    ScoreSummaryManOfTheMatchClickListener( ScoreSummaryFragment_ViewBinding binding, ScoreSummaryFragment fragment ) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick( View view ) {
        // The clicked view is ignored, so the fragment decides what to open.
        this.fragment.openManOfTheMatch();
    }
}
