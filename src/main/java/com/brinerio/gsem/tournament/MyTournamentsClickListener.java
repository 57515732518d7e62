/*
 * Forwards a tap to getMyTournaments() on the TournamentListFragment given to the constructor, and
 * Butter Knife's debouncing base class ignores a quick repeat tap until the main thread re-enables
 * it.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyTournamentsClickListener extends DebouncingOnClickListener {
    final TournamentListFragment_ViewBinding binding;
    final TournamentListFragment fragment;

    MyTournamentsClickListener(TournamentListFragment_ViewBinding tournamentListFragment_ViewBinding, TournamentListFragment tournamentListFragment) {
        this.binding = tournamentListFragment_ViewBinding;
        this.fragment = tournamentListFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.getMyTournaments();
    }
}
