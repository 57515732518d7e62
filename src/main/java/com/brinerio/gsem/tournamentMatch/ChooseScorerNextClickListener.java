/*
 * Debounced click handler that passes a tap on the scorer screen's next control to the fragment's
 * next method.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseScorerNextClickListener extends DebouncingOnClickListener {
    final ChooseScorerFragment_ViewBinding binding;
    final ChooseScorerFragment fragment;

    ChooseScorerNextClickListener(ChooseScorerFragment_ViewBinding chooseScorerFragment_ViewBinding, ChooseScorerFragment chooseScorerFragment) {
        this.binding = chooseScorerFragment_ViewBinding;
        this.fragment = chooseScorerFragment;
    }

    @Override
    public void doClick(View view) {
        // Because of debouncing, a rapid double tap calls next once, not twice.
        this.fragment.next();
    }
}
