/*
 * Undoes a selection that PlayerClickHandler made while a search name was entered, with the same
 * steps as PlayerSelectionCallbackA. The player's flag is cleared and its id leaves playerNames.
 * Its filteredPlayers entry is unflagged, or the player is appended there, and selectedCount falls
 * by one. Depending on selectedIndex and selectedPlayers, a player missing from playerList is
 * added back. The label and the adapter are refreshed afterwards.
 */
package com.brinerio.gsem.rematch;

import android.view.View;

import com.brinerio.gsem.match.SelectedEntryManager;
import com.brinerio.gsem.model.Player;

    /**
     * Holds the PlayerClickHandler that created it and reaches the fragment's lists through that
     * handler.
     */
    class PlayerSelectionCallbackB implements SelectedEntryManager.EntrySelectedListener {
        final PlayerClickHandler holder;

        PlayerSelectionCallbackB(PlayerClickHandler holder) {
            this.holder = holder;
        }

        @Override
        public void onEntrySelected(Player player) {
            player.setSelected(false);

            // A player already removed on selection gives -1 here, which leads to the else branch
            // below.
            int getIndex = holder.fragment.playerList.indexOf(player);

            int id = player.getPlayerId();

            // remove id from names
            if (holder.fragment.playerNames.contains(id + "")) {
                holder.fragment.playerNames.remove(id + "");
            }

            int searchIndex = -1;

                // The scan keeps the last index whose id matches.
                for(int i = 0; i < holder.fragment.filteredPlayers.size(); i = i + 1) {
                    if (holder.fragment.filteredPlayers.get(i).getPlayerId() == id) {

                        searchIndex = i;
                    }
                }

                if (searchIndex >= 0) {
                    holder.fragment.filteredPlayers.get(searchIndex).setSelected(false);

                } else {
                    // No filtered entry carries this id, so the player itself is appended and can
                    // be found in search results again.
                    holder.fragment.filteredPlayers.add(player);
                }

                // If the player is still listed, it is only unflagged, so it is never duplicated
                // in playerList.
                if (getIndex >= 0) {
                    holder.fragment.selectedCount = holder.fragment.selectedCount - 1;
                    holder.fragment.playerList.get(getIndex).setSelected(false);
                } else {
                    holder.fragment.selectedCount = holder.fragment.selectedCount - 1;
                    holder.fragment.selectedOwnPlayer = player;
                    // In own-team mode (selectedIndex 1), the player goes back only if
                    // selectedPlayers contains it. In the other mode it goes back only when
                    // selectedPlayers lacks it.
                    if (holder.fragment.selectedIndex == 1) {
                        if (holder.fragment.selectedPlayers.contains(player)) {
                            holder.fragment.playerList.add(player);
                            // The add has just happened, so the size is at least 1 and no_value is
                            // hidden.
                            if (holder.fragment.playerList.size() <= 0) {
                                holder.fragment.no_value.setVisibility(View.VISIBLE);
                            } else {
                                holder.fragment.no_value.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (!holder.fragment.selectedPlayers.contains(player)) {
                            holder.fragment.playerList.add(player);
                            if (holder.fragment.playerList.size() <= 0) {
                                holder.fragment.no_value.setVisibility(View.VISIBLE);
                            } else {
                                holder.fragment.no_value.setVisibility(View.GONE);
                            }
                        }
                    }

                }

                if (holder.fragment.selectedCount == 0) {
                    holder.fragment.txt_selected.setText("0 Selected");
                } else {
                    holder.fragment.txt_selected.setText(holder.fragment.selectedCount + " Selected");
                }

                // The adapter is notified last so the row reflects every change made above.
                holder.fragment.playerAdapter.notifyDataSetChanged();
            }
    }
