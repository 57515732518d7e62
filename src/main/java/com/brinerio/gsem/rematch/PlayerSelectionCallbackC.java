/*
 * Undoes a starting selection that onFirstImageBound created from passedPlayers. The id is removed
 * from playerNames and from playerIds, and every passedPlayers entry with that id is deleted. The
 * player is put back into playerList according to selectedIndex and ownPlayerIds. selectedCount
 * drops by one, the player is appended to filteredPlayers, and the label, empty view and adapter
 * are refreshed.
 */
package com.brinerio.gsem.rematch;

import android.view.View;

import com.brinerio.gsem.match.SelectedEntryManager;
import com.brinerio.gsem.model.Player;

    class PlayerSelectionCallbackC implements SelectedEntryManager.EntrySelectedListener {
        final PlayerClickHandler holder;

        PlayerSelectionCallbackC(PlayerClickHandler holder) {
            this.holder = holder;
        }

        @Override
        public void onEntrySelected(Player player) {
            // size is cached and lowered in step with each removal, so the loop bound always
            // matches the shrinking list.
            int size = holder.fragment.passedPlayers.size();
            int id = player.getPlayerId();

            // remove id from names
            if (holder.fragment.playerNames.contains(id + "")) {
                holder.fragment.playerNames.remove(id + "");
            }

            if (holder.fragment.playerIds.contains(String.valueOf(id))) {
                // Only the first matching id string in playerIds is removed.
                int stringPos = holder.fragment.playerIds.indexOf(String.valueOf(id));
                holder.fragment.playerIds.remove(stringPos);
            }

            // After a removal, j is stepped back so the entry that shifted into slot j is checked
            // too. For ids [4, 7, 7, 9] and id 7, both 7s go, leaving [4, 9] with size 2.
            for (int j = 0; j < size; j++) {
                if (holder.fragment.passedPlayers.get(j).getPlayerId() == id) {
                    holder.fragment.passedPlayers.remove(j);
                    j = j - 1;

                    size = size - 1;
                }
            }
            player.setSelected(false);


            // In own-team mode (selectedIndex 1), the player returns only if its id is in
            // ownPlayerIds. In the other mode it returns only if the id is not there.
            if (holder.fragment.selectedIndex == 1) {

                if (holder.fragment.ownPlayerIds.contains(String.valueOf(id))) {
                    holder.fragment.playerList.add(player);
                }
                if (holder.fragment.playerList.size() > 0) {
                    holder.fragment.no_value.setVisibility(View.GONE);
                } else {
                    holder.fragment.no_value.setVisibility(View.VISIBLE);
                }
            } else {
                if (!holder.fragment.ownPlayerIds.contains(String.valueOf(id))) {
                    holder.fragment.playerList.add(player);
                }
            }
            holder.fragment.selectedCount = holder.fragment.selectedCount - 1;
            // The player is appended without a check for an existing entry with the same id,
            // unlike in callbacks A and B.
            holder.fragment.filteredPlayers.add(player);

            if (holder.fragment.selectedCount == 0) {
                holder.fragment.txt_selected.setText("0 Selected");
            } else {
                holder.fragment.txt_selected.setText(holder.fragment.selectedCount + " Selected");
            }

            // This runs after both branches, so no_value matches playerList whichever mode added
            // the player.
            if (holder.fragment.playerList.size() > 0) {
                holder.fragment.no_value.setVisibility(View.GONE);
            } else {
                holder.fragment.no_value.setVisibility(View.VISIBLE);
            }
            holder.fragment.playerAdapter.notifyDataSetChanged();
        }
    }
