package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.match.EditMatchDialogFragment;

/**
 * Receives the new total player count chosen in the edit dialog and sends it for the match.
 */
class MatchPlayersEditListener implements EditMatchDialogFragment.EditMatchListener {
    final MatchDetailsViewFragment fragment;

    MatchPlayersEditListener(MatchDetailsViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(String value) {
        fragment.updateTotalPlayers(value);
    }

    @Override
    public void onDateTimeSelected(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
    }
}
