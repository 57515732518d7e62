/*
 * Debounced click handler that passes a tap on the league fixtures screen's semi-final control to
 * the fragment's addSemiFinal.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeagueAddSemiFinalClickListener extends DebouncingOnClickListener {
    final LeagueFixturesFragment_ViewBinding binding;
    final LeagueFixturesFragment fragment;

    LeagueAddSemiFinalClickListener(LeagueFixturesFragment_ViewBinding leagueFixturesFragment_ViewBinding, LeagueFixturesFragment leagueFixturesFragment) {
        this.binding = leagueFixturesFragment_ViewBinding;
        this.fragment = leagueFixturesFragment;
    }

    @Override
    public void doClick(View view) {
        // Debouncing in the base class means a quick double tap asks for one semi-final round, not
        // two.
        this.fragment.addSemiFinal();
    }
}
