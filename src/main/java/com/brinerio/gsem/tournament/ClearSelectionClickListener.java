/*
 * Clears every selection in the board-member fragment's allPlayers and players lists, resets the
 * counter and refreshes the label and the list.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

class ClearSelectionClickListener implements View.OnClickListener {
    final TournamentChooseBoardMemberFragment fragment;

    ClearSelectionClickListener(TournamentChooseBoardMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        for (int k = 0; k < fragment.allPlayers.size(); k++) {
            fragment.allPlayers.get(k).setSelected(false);
        }

        for (int k = 0; k < fragment.players.size(); k++) {
            if (fragment.players.get(k).isSelected()) {
                fragment.players.get(k).setSelected(false);
            }
        }
        // The count is zeroed directly instead of being decremented, since every selected flag was
        // just cleared.
        fragment.remainingCount = 0;
        fragment.txt_selected.setText("" + fragment.remainingCount + " Selected");
        fragment.playerAdapter.notifyDataSetChanged();
    }
}
