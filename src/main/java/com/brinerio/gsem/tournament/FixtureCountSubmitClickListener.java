package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.a.b_2;

/**
 * Binding callback for the fixture count submit view. The binding is stored, but a uses only the
 * dialog.
 */
class FixtureCountSubmitClickListener extends b_2 {

    final TournamentEditFixtureCountDialog_ViewBinding binding;
    final TournamentEditFixtureCountDialog dialog;

    FixtureCountSubmitClickListener(TournamentEditFixtureCountDialog_ViewBinding binding, TournamentEditFixtureCountDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void a(View view) {
        dialog.submiteLeagueTeamCount();
    }
}
