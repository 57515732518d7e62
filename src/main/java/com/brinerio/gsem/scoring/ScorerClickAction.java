/*
 * Sends a click to ChangeScorerFragment.scorerSelected. The debouncing base class ignores repeat
 * clicks until its posted reset runs on the main thread, so rapid taps select once.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScorerClickAction extends DebouncingOnClickListener {
    final ChangeScorerFragment_ViewBinding binding;
    final ChangeScorerFragment fragment;

    ScorerClickAction(ChangeScorerFragment_ViewBinding binding, ChangeScorerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.scorerSelected();
    }
}
