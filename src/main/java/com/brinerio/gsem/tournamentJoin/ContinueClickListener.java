/*
 * Checks the player selection. When enough players are chosen, it hands the selected players and
 * the whole list to the fragment's listener. Selected entries are read from allPlayers, so picks
 * made while the list was filtered still count.
 */
package com.brinerio.gsem.tournamentJoin;

import android.view.View;
import android.widget.Toast;

class ContinueClickListener implements View.OnClickListener {
    final TournamentSelectPlayersFragment fragment;

    ContinueClickListener(TournamentSelectPlayersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // Fewer picks than playerCount stops here. For example, with playerCount 11 and 9
        // selected, the toast shows and nothing is added.
        if (fragment.selectedCount < fragment.playerCount) {
            Toast.makeText(fragment.getActivity(), "Please select " + fragment.playerCount + " players to Continue", Toast.LENGTH_SHORT).show();
            return;
        }
        // teamPlayers and chosenPlayers are only appended to here, and nothing in this method
        // empties them first.
        for (int x = 0; x < fragment.allPlayers.size(); x++) {
            if (fragment.allPlayers.get(x).isSelected()) {
                fragment.teamPlayers.add(fragment.allPlayers.get(x));
            }
        }
        if (fragment.teamPlayers.size() <= 0) {
            Toast.makeText(fragment.getActivity(), "Please select players", Toast.LENGTH_SHORT).show();
            return;
        }

        fragment.chosenPlayers.addAll(fragment.allPlayers);

        if (fragment.selectedCount - fragment.playerCount < 0) {
            Toast.makeText(fragment.getActivity(), "" + (String.valueOf(fragment.playerCount - fragment.selectedCount) + " Player needed"), Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.listener.onPlayersSubmitted(fragment.teamPlayers, fragment.chosenPlayers);

    }
}
