/*
 * Click handler for TournamentEditFixtureCountDialog, created by the dialog's view binding class.
 * Each click that passes ButterKnife's DebouncingOnClickListener filter calls the dialog's
 * submiteLeagueTeamCount. Only the dialog is used when the click fires.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FixtureCountSubmitClickListener extends DebouncingOnClickListener {

    final TournamentEditFixtureCountDialog_ViewBinding binding;
    final TournamentEditFixtureCountDialog dialog;

    FixtureCountSubmitClickListener(TournamentEditFixtureCountDialog_ViewBinding binding, TournamentEditFixtureCountDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.submiteLeagueTeamCount();
    }
}
