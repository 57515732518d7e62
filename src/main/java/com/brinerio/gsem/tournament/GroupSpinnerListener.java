/*
 * Copies the group spinner's chosen entry into TournamentTeamCount twice: as text in
 * selectedGroupCount, and as the matching groupOptions value in groupCount.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.AdapterView;

class GroupSpinnerListener implements AdapterView.OnItemSelectedListener {
    final TournamentTeamCount count;

    GroupSpinnerListener(TournamentTeamCount tournamentTeamCount) {
        this.count = tournamentTeamCount;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.count.selectedGroupCount = String.valueOf(this.count.groupSpinner.getSelectedItem());
        // Position 0 is the placeholder, so choosing it leaves groupCount at its earlier value
        // instead of resetting it.
        if (position != 0) {
            this.count.groupCount = this.count.groupOptions.get(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
