/*
 * Forwards a debounced tap on a bound view to the choose-players fragment's onBackPressed, keeping
 * the view binding and fragment it was constructed with.
 */
package com.brinerio.gsem.tournamentToss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChoosePlayersBackClickListener extends DebouncingOnClickListener {
    final ChoosePlayersFragment_ViewBinding binding;
    final ChoosePlayersFragment fragment;

    ChoosePlayersBackClickListener(ChoosePlayersFragment_ViewBinding binding, ChoosePlayersFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The debouncing base class drops quick repeat clicks before doClick runs, so a double tap
     * goes back only once.
     */
    @Override
    public void doClick(View p0) {
        fragment.onBackPressed();
    }
}
