/*
 * Debounced click handler that passes a tap on the non-striker screen's back control to the
 * fragment's onBackPressed.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseNonStrikerBackClickListener extends DebouncingOnClickListener {
    final ChooseNonStrikerFragment_ViewBinding binding;
    final ChooseNonStrikerFragment fragment;

    ChooseNonStrikerBackClickListener(ChooseNonStrikerFragment_ViewBinding chooseNonStrikerFragment_ViewBinding, ChooseNonStrikerFragment chooseNonStrikerFragment) {
        this.binding = chooseNonStrikerFragment_ViewBinding;
        this.fragment = chooseNonStrikerFragment;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class drops taps that arrive in quick succession, so a double tap
        // goes back once.
        this.fragment.onBackPressed();
    }
}
