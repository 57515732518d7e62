/*
 * Debounced click handler that passes a tap on the scorer screen's back control to the fragment's
 * onBackPressed.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseScorerBackClickListener extends DebouncingOnClickListener {
    final ChooseScorerFragment_ViewBinding binding;
    final ChooseScorerFragment fragment;

    ChooseScorerBackClickListener(ChooseScorerFragment_ViewBinding chooseScorerFragment_ViewBinding, ChooseScorerFragment chooseScorerFragment) {
        this.binding = chooseScorerFragment_ViewBinding;
        this.fragment = chooseScorerFragment;
    }

    @Override
    public void doClick(View view) {
        // Debouncing in the base class keeps a fast double tap from going back twice.
        this.fragment.onBackPressed();
    }
}
