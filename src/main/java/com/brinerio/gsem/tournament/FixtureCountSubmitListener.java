/*
 * Validates and submits the team count chosen in the fixture-count dialog.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.Toast;

class FixtureCountSubmitListener implements View.OnClickListener {
    final TournamentEditFixtureCountDialog dialog;

    FixtureCountSubmitListener(TournamentEditFixtureCountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if (dialog.tournamentName.equals("0")) {
            Toast.makeText(dialog.getActivity(), "Please enter no. of team", Toast.LENGTH_SHORT).show();
        } else {
            // The option string at the spinner's current position is parsed; for example, "8"
            // submits 8, and text that is not an integer throws NumberFormatException.
            int selId = Integer.parseInt(dialog.teamCountOptions.get(dialog.teamCountSpinner.getSelectedItemPosition()));
            dialog.submitTeamCountOnly(selId);
        }
    }
}
