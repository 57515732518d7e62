/*
 * Forwards a tap to submitLeagueLevelInfo() on the TournamentTeamCount given to the constructor,
 * with Butter Knife's debouncing base class ignoring a repeat tap until the main thread re-enables
 * it.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitLeagueClickListener extends DebouncingOnClickListener {
    final TournamentTeamCount_ViewBinding binding;
    final TournamentTeamCount count;

    SubmitLeagueClickListener(TournamentTeamCount_ViewBinding tournamentTeamCount_ViewBinding, TournamentTeamCount tournamentTeamCount) {
        this.binding = tournamentTeamCount_ViewBinding;
        this.count = tournamentTeamCount;
    }

    @Override
    public void doClick(View view) {
        this.count.submitLeagueLevelInfo();
    }
}
