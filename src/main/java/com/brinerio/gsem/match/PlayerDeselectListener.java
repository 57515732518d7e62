/*
 * Undoes a player's selection. It removes the id from selectedIds and the matching entries from
 * selectedList, then clears the player's flag. It returns the player to the search results when it
 * belongs to the current page and adds it to availablePlayers. It then decrements the required
 * count and refreshes the text, the empty-state view and the list.
 */
package com.brinerio.gsem.match;

import android.view.View;

import com.brinerio.gsem.model.Player;

class PlayerDeselectListener implements PlayerRowAdder.OnPlayerSelectedListener{
    final ChooseMatchPlayersClickListener owner;

    PlayerDeselectListener(ChooseMatchPlayersClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPlayerSelected(Player player) {
        int itemCount = owner.players.selectedList.size();
        int playerId = player.getPlayerId();
        int pos = -1;
        if (owner.players.selectedIds.contains(String.valueOf(playerId))){
            pos = owner.players.selectedIds.indexOf(String.valueOf(playerId));
            owner.players.selectedIds.remove(pos);
        }
        // itemCount is decremented after each removal so the loop bound follows the list's new
        // size.
        for (int h = 0; h < itemCount; h++) {
            if (owner.players.selectedList.get(h).getPlayerId() == playerId) {
                owner.players.selectedList.remove(h);
                itemCount--;
            }
        }
        player.setSelected(false);
        // Page 1 takes the player back only when its id is in ownPlayerIds, any other page only
        // when it is not; the empty-state check after the branch runs for every page.
        if (owner.players.pageIndex == 1) {
            if (owner.players.ownPlayerIds.contains(String.valueOf(playerId))) {
                owner.players.searchResults.add(player);
            }
            if (owner.players.searchResults.size() > 0) {
                owner.players.no_value.setVisibility(View.GONE);
            } else {
                owner.players.no_value.setVisibility(View.VISIBLE);
            }
        } else {
            if (!owner.players.ownPlayerIds.contains(String.valueOf(playerId))) {
                owner.players.searchResults.add(player);
            }
        }
        owner.players.requiredCount--;
        owner.players.availablePlayers.add(player);
        owner.players.updateSelectionText();
        if (owner.players.searchResults.size() > 0) {
            owner.players.no_value.setVisibility(View.GONE);
        } else {
            owner.players.no_value.setVisibility(View.VISIBLE);
        }
        owner.players.playersAdapter.notifyDataSetChanged();
    }
}
