/*
 * Forwards a tap to backClicked() on the TournamentListFragment given to the constructor, with
 * Butter Knife's debouncing base class ignoring a repeat tap that arrives before the main thread
 * re-enables it.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final TournamentListFragment_ViewBinding binding;
    final TournamentListFragment fragment;

    BackClickListener(TournamentListFragment_ViewBinding tournamentListFragment_ViewBinding, TournamentListFragment tournamentListFragment) {
        this.binding = tournamentListFragment_ViewBinding;
        this.fragment = tournamentListFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.backClicked();
    }
}
