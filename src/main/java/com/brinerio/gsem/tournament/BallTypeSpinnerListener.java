/*
 * Writes the ball type picked in a spinner into fields of the choosing fragment. A separate submit
 * listener later checks those fields before passing the choice on.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.AdapterView;

class BallTypeSpinnerListener implements AdapterView.OnItemSelectedListener {


    final TournamentBallTypeChooseFragment fragment;

    BallTypeSpinnerListener(TournamentBallTypeChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
        // Position 0 is treated as the prompt entry. It clears only pendingFilter, and that empty
        // value is enough for the submit check to reject the choice.
        if (position == 0) {
            this.fragment.pendingFilter = "";
            return;
        }

        this.fragment.pendingFilter = this.fragment.ballTypes.get(position);
        this.fragment.ballTypeLabel = this.fragment.ballTypes.get(position);

        this.fragment.selectedIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
