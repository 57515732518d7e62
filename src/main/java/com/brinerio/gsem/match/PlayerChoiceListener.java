/*
 * Handles a chosen player in the match player picker. It clears the player's selected flag and
 * makes sure the player is in availablePlayers. It then either unmarks the player's entry in the
 * search results or adds the player to them, depending on the page. Finally it decrements the
 * required count, refreshes the selection text and redraws the list, all through the players
 * object held by the owning click listener.
 */
package com.brinerio.gsem.match;

import android.view.View;

import com.brinerio.gsem.model.Player;

class PlayerChoiceListener implements PlayerRowAdder.OnPlayerSelectedListener {
    final ChooseMatchPlayersClickListener owner;

    PlayerChoiceListener(ChooseMatchPlayersClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPlayerSelected(Player selectedPlayer) {
        selectedPlayer.setSelected(false);
        // indexOf compares with equals; -1 means the player is not in the current results and
        // sends control to the else branch.
        int position = owner.players.searchResults.indexOf(selectedPlayer);
        int playerId = selectedPlayer.getPlayerId();
        int availablePos = -1;
        // The scan has no break, so if the id appears more than once the last index is kept.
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
            // On page 1 the player is added back to the results only if it is in selectedPlayers;
            // on any other page, only if it is not.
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
        owner.players.updateSelectionText();
        owner.players.playersAdapter.notifyDataSetChanged();
    }
}
