/*
 * Sends a debounced tap on a bound view to the match-players fragment's updatePlayers, keeping the
 * view binding and fragment it was constructed with.
 */
package com.brinerio.gsem.tournamentToss;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdatePlayersClickListener extends DebouncingOnClickListener {
    final ChooseMatchPlayersFragment_ViewBinding binding;
    final ChooseMatchPlayersFragment fragment;

    UpdatePlayersClickListener(ChooseMatchPlayersFragment_ViewBinding binding, ChooseMatchPlayersFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Because the base class drops rapid repeat clicks, a double tap starts only one update.
     */
    @Override
    public void doClick(View p0) {
        fragment.updatePlayers();
    }
}
