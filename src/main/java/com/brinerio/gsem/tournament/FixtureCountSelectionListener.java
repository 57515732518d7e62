/*
 * Records the chosen group count from the dialog's groupOptions, which LeagueTeamsWatcher rebuilds
 * whenever the team count changes.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.AdapterView;

class FixtureCountSelectionListener implements AdapterView.OnItemSelectedListener {
    final TournamentEditFixtureCountDialog dialog;

    FixtureCountSelectionListener(TournamentEditFixtureCountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // The static numberOfGroups is set for every position, including the leading "0".
        TournamentEditFixtureCountDialog.numberOfGroups = dialog.groupOptions.get(position);

        // Position 0 leaves selectedValue holding its last non-zero choice.
        if (position != 0) {
            dialog.selectedValue = dialog.groupOptions.get(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
