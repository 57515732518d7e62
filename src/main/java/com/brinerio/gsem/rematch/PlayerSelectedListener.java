/*
 * Takes a chosen player back when SelectedEntryManager reports the entry. The id is dropped from
 * playerIds and playerNames, and matching entries leave passedPlayers. The player is unselected
 * and returned to playerList depending on selectedIndex and ownPlayerIds. It is also appended to
 * filteredPlayers, and the selected count falls by one.
 */
package com.brinerio.gsem.rematch;

import android.view.View;

import com.brinerio.gsem.match.SelectedEntryManager;
import com.brinerio.gsem.model.Player;

/**
 * Called when a chosen player is dropped; returns the player to the selectable lists.
 */
class PlayerSelectedListener implements SelectedEntryManager.EntrySelectedListener {
            final TeamLoadCallback parent;

            PlayerSelectedListener(TeamLoadCallback parent) {
                this.parent = parent;
            }

            @Override
            public void onEntrySelected(Player player) {
                // count is reduced on each removal so the loop bound follows the shrinking list.
                int count = parent.fragment.passedPlayers.size();
                int id = player.getPlayerId();
                if (parent.fragment.playerIds.contains(String.valueOf(id))) {
                    int idsss = parent.fragment.playerIds.indexOf(String.valueOf(id));
                    parent.fragment.playerIds.remove(idsss);
                }
                // Removing the id from playerNames lets later load and search responses list this
                // player again.
                if (parent.fragment.playerNames.contains("" + player.getPlayerId())) parent.fragment.playerNames.remove("" + player.getPlayerId());
                for (int i = 0; i < count; i++) {
                    if (parent.fragment.passedPlayers.get(i).getPlayerId() == id) {
                        parent.fragment.passedPlayers.remove(i);
                        count = count - 1;
                    }
                }
                player.setSelected(false);
                // With selectedIndex 1, only players in ownPlayerIds go back to playerList;
                // otherwise only players outside it do. For example, an own player with
                // selectedIndex 0 stays out of the list.
                if (parent.fragment.selectedIndex == 1) {
                    if (parent.fragment.ownPlayerIds.contains(String.valueOf(id))) {
                        parent.fragment.playerList.add(player);
                    }
                    if (parent.fragment.playerList.size() > 0)
                        parent.fragment.no_value.setVisibility(View.GONE);
                    else parent.fragment.no_value.setVisibility(View.VISIBLE);
                } else if (!parent.fragment.ownPlayerIds.contains(String.valueOf(id)))
                    parent.fragment.playerList.add(player);
                // When the count reaches 0 the label reads "0 Selected"; otherwise it shows the
                // number.
                parent.fragment.selectedCount -= 1;
                parent.fragment.filteredPlayers.add(player);
                if (parent.fragment.selectedCount == 0) parent.fragment.txt_selected.setText("0 Selected");
                else
                    parent.fragment.txt_selected.setText(parent.fragment.selectedCount + " Selected");
                if (parent.fragment.playerList.size() > 0)
                    parent.fragment.no_value.setVisibility(View.GONE);
                else parent.fragment.no_value.setVisibility(View.VISIBLE);
                parent.fragment.playerAdapter.notifyDataSetChanged();
            }
        }
