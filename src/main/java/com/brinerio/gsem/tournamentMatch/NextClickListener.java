/*
 * Debounced click handler that calls ChooseNonStrikerFragment.nextClicked for each tap it accepts.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {
    final private ChooseNonStrikerFragment_ViewBinding binding;
    final private ChooseNonStrikerFragment nonStrikerFragment;

    NextClickListener(ChooseNonStrikerFragment_ViewBinding binding, ChooseNonStrikerFragment nonStrikerFragment) {
        this.binding = binding;
        this.nonStrikerFragment = nonStrikerFragment;
    }

    @Override
    public void doClick(View view) {
        nonStrikerFragment.nextClicked();
    }
}
