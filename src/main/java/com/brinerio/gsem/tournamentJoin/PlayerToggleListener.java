/*
 * Toggles one player's selection when the adapter reports a tap, keeping the displayed list, the
 * full list and selectedCount in step. There are two paths. With no search text and no role
 * filter, the displayed list is taken to match allPlayers index for index, so the same position is
 * updated in both. Otherwise the full-list entry is found by player id. Either way, the label and
 * the adapter are refreshed afterwards.
 */
package com.brinerio.gsem.tournamentJoin;

import android.widget.Toast;

import com.brinerio.gsem.tournament.PlayerSelectAdapter;

class PlayerToggleListener implements PlayerSelectAdapter.PlayerSelectListener {
    final TournamentSelectPlayersFragment fragment;

    PlayerToggleListener(TournamentSelectPlayersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayerSelected(int position) {

        // Positions outside the displayed list, such as -1, are ignored and nothing changes.
        if (position >= fragment.selectedPlayers.size() || position < 0)
            return;
        boolean isSelected = fragment.selectedPlayers.get(position).isSelected();
        // selectedTeams here holds the trimmed search text, so this tests for no name filter and
        // no role filter.
        if (fragment.selectedTeams.isEmpty() && fragment.batsmanCount == 0 && fragment.bowlerCount == 0 && fragment.keeperCount == 0 && fragment.allRounderCount == 0) {
            if (isSelected) {
                fragment.selectedPlayers.get(position).setSelected(false);
                fragment.allPlayers.get(position).setSelected(false);
                fragment.selectedCount--;
            } else {
                // A tap is accepted while selectedCount is below playerCount + 5 and at most 15.
                // With playerCount 11, taps are accepted at counts 0 through 15, so up to 16
                // players can be picked. With playerCount 7 the cap is 12.
                if (fragment.selectedCount < (fragment.playerCount + 5) && fragment.selectedCount <= 15) {
                    fragment.selectedPlayers.get(position).setSelected(true);
                    fragment.allPlayers.get(position).setSelected(true);

                    fragment.selectedCount++;
                } else {
                    Toast.makeText(fragment.getActivity(), "You reached player count", Toast.LENGTH_SHORT).show();
                }
            }
        } else {

            // the list is filtered, so the matching entry in the full list is found by player id
            if (!isSelected) {

                if (fragment.selectedCount < (fragment.playerCount + 5) && fragment.selectedCount <= 15) {
                    fragment.selectedPlayers.get(position).setSelected(true);
                    fragment.selectedCount++;
                    for (int x = 0; x < fragment.allPlayers.size(); x++) {
                        // The loop runs to the end, so every full-list entry with this player id
                        // is marked, not only the first.
                        if (fragment.allPlayers.get(x).getPlayerId() == fragment.selectedPlayers.get(position).getPlayerId()) {
                            fragment.allPlayers.get(x).setSelected(true);
                        }
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), "You reached player count", Toast.LENGTH_SHORT).show();
                }

            }
            else {
                // Deselecting decrements without a bounds check and relies on isSelected having
                // been true for this entry.
                fragment.selectedPlayers.get(position).setSelected(false);
                for (int x = 0; x < fragment.allPlayers.size(); x++) {
                    if (fragment.allPlayers.get(x).getPlayerId() == fragment.selectedPlayers.get(position).getPlayerId()) {
                        fragment.allPlayers.get(x).setSelected(false);
                    }
                }
                fragment.selectedCount--;
            }
        }
        fragment.updateSelectedText();
        fragment.playerAdapter.notifyDataSetChanged();
    }

}
