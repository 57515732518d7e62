/*
 * Keeps the level choice of the type-choose fragment in step with a spinner. Each selection stores
 * the levelItems entry at that position and its index, so the spinner's positions must follow the
 * order of levelItems.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.AdapterView;

class TournamentOptionSpinnerListener implements AdapterView.OnItemSelectedListener {
    final TournamentTypeChooseFragment fragment;

    TournamentOptionSpinnerListener(TournamentTypeChooseFragment tournamentTypeChooseFragment) {
        this.fragment = tournamentTypeChooseFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        this.fragment.teamLevelSelection = this.fragment.levelItems.get(i);
        this.fragment.levelIndex = i;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
