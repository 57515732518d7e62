/*
 * Clears every player selection on the select-players screen by unmarking entries in both the full
 * and the displayed lists. It then resets the counter to zero and refreshes the label and the
 * adapter.
 */
package com.brinerio.gsem.tournamentJoin;

import android.view.View;

class ClearSelectionClickListener implements View.OnClickListener {
    final TournamentSelectPlayersFragment fragment;

    ClearSelectionClickListener(TournamentSelectPlayersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        for (int x = 0; x < fragment.allPlayers.size(); x++) {
            fragment.allPlayers.get(x).setSelected(false);
        }
        // Search results are built as new Player objects that are not in allPlayers, so the
        // displayed list is unmarked on its own.
        for (int x = 0; x < fragment.selectedPlayers.size(); x++) {
            if (fragment.selectedPlayers.get(x).isSelected()) {
                fragment.selectedPlayers.get(x).setSelected(false);
            }
        }
        fragment.selectedCount = 0;
        fragment.txt_selected.setText(fragment.selectedCount + " Selected");
        fragment.playerAdapter.notifyDataSetChanged();
    }
}
