/*
 * On click, validates the fragment's pending ball-type choice and either shows a short toast or
 * hands the chosen type and its spinner index to the fragment's listener.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.Toast;

class BallTypeSubmitListener implements View.OnClickListener {

    BallTypeSubmitListener(TournamentBallTypeChooseFragment fragment) {
        this.fragment = fragment;
    }

    final TournamentBallTypeChooseFragment fragment;

    @Override
    public void onClick(View view) {
        // Any one of the three checks failing blocks the submit. For example, picking position 0
        // leaves pendingFilter as "", so the toast shows.
        if (this.fragment.selectedIndex == 0 || this.fragment.ballTypeLabel.equals("Select from list")
                || this.fragment.pendingFilter.equals("")) {
            Toast.makeText(this.fragment.getActivity(), "Please Select Ball Type", Toast.LENGTH_SHORT).show();
        } else {
            fragment.listener.onBallTypeSelected(fragment.pendingFilter, fragment.selectedIndex);
        }
    }
}
