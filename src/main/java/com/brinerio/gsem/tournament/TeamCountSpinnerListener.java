/*
 * Stores the team-count spinner's chosen item as text in groupSelection, and from the second
 * selection on shows the player-count label and input.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.AdapterView;

class TeamCountSpinnerListener implements AdapterView.OnItemSelectedListener {
    final TournamentTeamCount screen;

    TeamCountSpinnerListener(TournamentTeamCount tournamentTeamCount) {
        this.screen = tournamentTeamCount;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i2, long j2) {
        this.screen.groupSelection = String.valueOf(this.screen.teamCountSpinner.getSelectedItem());
        // A Spinner also reports a selection when it is first set up, so the first call only sets
        // submitted and leaves the player-count views as they were.
        if (!this.screen.submitted) {
            this.screen.submitted = true;
        } else {
            this.screen.playerCountLabel.setVisibility(View.VISIBLE);
            this.screen.playerCountInput.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
