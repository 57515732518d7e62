/*
 * Undoes a player's selection across the owner's shared lists when a player is reported to it. The
 * player is unmarked and matched in availablePlayers by player id, and appended there if absent.
 * requiredCount drops by one on both branches. A player not already in searchResults becomes
 * currentPlayer and may be added back to searchResults, and then the selection text and adapter
 * are refreshed.
 */
package com.brinerio.gsem.match;

import android.view.View;

import com.brinerio.gsem.model.Player;

class SearchedPlayerChoiceListener implements PlayerRowAdder.OnPlayerSelectedListener {
    final ChooseMatchPlayersClickListener owner;

    SearchedPlayerChoiceListener(ChooseMatchPlayersClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPlayerSelected(Player selectedPlayer) {
        selectedPlayer.setSelected(false);
        // indexOf compares with Player equality. A result of -1 sends the player down the re-add
        // branch.
        int position = owner.players.searchResults.indexOf(selectedPlayer);
        int playerId = selectedPlayer.getPlayerId();
        // Stays -1 when no available player has this id. The loop has no break, so with duplicate
        // ids the last match is used.
        int availablePos = -1;
        for (int index = 0; index < owner.players.availablePlayers.size(); index++) {
            if (owner.players.availablePlayers.get(index).getPlayerId() == playerId) {
                availablePos = index;
            }
        }
        if (availablePos >= 0) {
            owner.players.availablePlayers.get(availablePos).setSelected(false);
        } else {
            owner.players.availablePlayers.add(selectedPlayer);
        }
        if (position >= 0) {
            owner.players.requiredCount--;
            owner.players.searchResults.get(position).setSelected(false);
        } else {
            owner.players.requiredCount--;
            owner.players.currentPlayer = selectedPlayer;
            if (owner.players.pageIndex == 1) {
                if (owner.players.selectedPlayers.contains(selectedPlayer)) {
                    owner.players.searchResults.add(selectedPlayer);
                    if (owner.players.searchResults.size() <= 0) {
                        owner.players.no_value.setVisibility(View.VISIBLE);
                    } else {
                        owner.players.no_value.setVisibility(View.GONE);
                    }
                }
            } else {
                if (!owner.players.selectedPlayers.contains(selectedPlayer)) {
                    owner.players.searchResults.add(selectedPlayer);
                    if (owner.players.searchResults.size() <= 0) {
                        owner.players.no_value.setVisibility(View.VISIBLE);
                    } else {
                        owner.players.no_value.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Runs on every path so the text and the list reflect the changed state.
        owner.players.updateSelectionText();
        owner.players.playersAdapter.notifyDataSetChanged();
    }
}
