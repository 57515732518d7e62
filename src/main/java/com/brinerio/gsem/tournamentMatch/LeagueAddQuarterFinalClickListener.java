/*
 * Debounced click handler that passes a tap on the league fixtures screen's quarter-final control
 * to the fragment's addQuarterFinal.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeagueAddQuarterFinalClickListener extends DebouncingOnClickListener {
    final LeagueFixturesFragment_ViewBinding binding;
    final LeagueFixturesFragment fragment;

    LeagueAddQuarterFinalClickListener(LeagueFixturesFragment_ViewBinding leagueFixturesFragment_ViewBinding, LeagueFixturesFragment leagueFixturesFragment) {
        this.binding = leagueFixturesFragment_ViewBinding;
        this.fragment = leagueFixturesFragment;
    }

    @Override
    public void doClick(View view) {
        // Debouncing in the base class means a quick double tap asks for one quarter-final round,
        // not two.
        this.fragment.addQuarterFinal();
    }
}
