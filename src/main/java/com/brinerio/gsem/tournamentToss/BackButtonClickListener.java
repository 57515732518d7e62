/*
 * Forwards a debounced tap on a bound view to the match-players fragment's onBackPressed, keeping
 * the view binding and fragment it was constructed with.
 */
package com.brinerio.gsem.tournamentToss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackButtonClickListener extends DebouncingOnClickListener {
    final ChooseMatchPlayersFragment_ViewBinding binding;
    final ChooseMatchPlayersFragment fragment;

    BackButtonClickListener(ChooseMatchPlayersFragment_ViewBinding binding, ChooseMatchPlayersFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The DebouncingOnClickListener base filters rapid repeat clicks before calling doClick, so
     * one double tap does not go back twice.
     */
    @Override
    public void doClick(View p0) {
        fragment.onBackPressed();
    }
}
