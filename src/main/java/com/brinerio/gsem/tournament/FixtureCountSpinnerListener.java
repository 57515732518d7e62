/*
 * Copies the team-count spinner's selected text into the dialog field named tournamentName;
 * FixtureCountSubmitListener treats a value of "0" as no team count chosen.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.AdapterView;

class FixtureCountSpinnerListener implements AdapterView.OnItemSelectedListener {
    final TournamentEditFixtureCountDialog dialog;

    FixtureCountSpinnerListener(TournamentEditFixtureCountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        dialog.tournamentName = String.valueOf(dialog.teamCountSpinner.getSelectedItem());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
