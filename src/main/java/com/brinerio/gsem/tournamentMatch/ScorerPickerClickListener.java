/*
 * Opens a scorer-assignment dialog built from the fragment's scorer id, tournament id and match
 * status. The chosen scorer comes back through a TransferPlayerListener that updates the fragment.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

class ScorerPickerClickListener implements View.OnClickListener {

    final TournamentScheduleFragment fragment;

    ScorerPickerClickListener(final TournamentScheduleFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        final AssignScorerDialog dialog = AssignScorerDialog.newInstance(fragment.scorerId, fragment.tournamentId, fragment.matchStatus);
        dialog.setScorerListener(new TransferPlayerListener(this));
        dialog.show(fragment.getFragmentManager(), "Transfer To");
        // Applied after show, this still reaches the dialog, so back presses and outside taps do
        // not dismiss it.
        dialog.setCancelable(false);
    }

}
