/*
 * Records the tournament type picked in a spinner on the type-choose fragment. Position 0 clears
 * selectedTypeName only. Any other position sets the name, pendingSelection and typeIndex from
 * typeItems.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.AdapterView;

class TournamentTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    final TournamentTypeChooseFragment fragment;

    TournamentTypeSpinnerListener(TournamentTypeChooseFragment tournamentTypeChooseFragment) {
        this.fragment = tournamentTypeChooseFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // After position 0, pendingSelection and typeIndex keep their earlier values.
        if (i == 0) {
            this.fragment.selectedTypeName = "";
            return;
        }
        this.fragment.selectedTypeName = this.fragment.typeItems.get(i);
        this.fragment.pendingSelection = this.fragment.typeItems.get(i);
        this.fragment.typeIndex = i;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
