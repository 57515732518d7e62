package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler from the summary view binding. It forwards to openWebLinkPage().
 */
class ScoreSummaryWebLinkListener extends DebouncingOnClickListener {
    final ScoreSummaryFragment_ViewBinding binding;
    final ScoreSummaryFragment fragment;

    ScoreSummaryWebLinkListener( ScoreSummaryFragment_ViewBinding binding, ScoreSummaryFragment fragment ) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick( View view ) {
        this.fragment.openWebLinkPage();
    }
}
