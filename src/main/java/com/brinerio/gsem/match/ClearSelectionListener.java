/*
 * Resets the ChooseMatchPlayers selection when clear-all is clicked. It removes the added rows
 * from both destination containers and leaves selectedList holding only selectedPlayer. It then
 * unmarks every available player and refills searchResults for the current mode without
 * selectedPlayer. Finally it sets requiredCount back to 1 and refreshes the empty-state view and
 * the adapter.
 */
package com.brinerio.gsem.match;

import android.view.View;

import com.brinerio.gsem.model.Player;

import java.util.HashSet;
import java.util.Set;

class ClearSelectionListener implements View.OnClickListener {
    final ChooseMatchPlayers players;

    ClearSelectionListener(ChooseMatchPlayers players) {
        this.players = players;
    }

    @Override
    public void onClick(View v) {


        // Clear the views of the containers
        int index = 0;
        // Child 0 of destination_container is kept. Removing at index 1 works because later
        // children shift left each time; for example, 4 children lead to 3 removals, leaving 1.
        int childCount = players.destination_container.getChildCount();
        for (int j = index; j < childCount; j++) {
            if (j != index) {
                players.destination_container.removeViewAt(1);
            }
        }

        int childCount1 = players.destination_container1.getChildCount();
        for (int j = index; j < childCount1; j++) {
            // Removing index 0 childCount1 times empties destination_container1 entirely.
            players.destination_container1.removeViewAt(0);
        }


        //clear selected players
        players.searchResults.clear();
        players.selectedList.clear();
        // selectedPlayer goes back in as the sole entry, which matches requiredCount = 1 below.
        players.selectedList.add(players.selectedPlayer);

        //reset the search player selection
        for (int i = 0; i < players.availablePlayers.size(); i++) {
            if (players.availablePlayers.get(i).isSelected()) {
                players.availablePlayers.get(i).setSelected(false);
            }
        }

        // With pageIndex 1, the search-team mode set by PlayerSpinnerListener, results come from
        // selectedPlayers passed through a HashSet twice, so equal players collapse and order is
        // not kept.
        if (players.pageIndex == 1) {
            Set<Player> set = new HashSet<>();
            set.addAll(players.selectedPlayers);
            players.searchResults.addAll(set);

            for (int i = 0; i < players.searchResults.size(); i++) {
                if (players.searchResults.get(i).isSelected()) {
                    players.searchResults.get(i).setSelected(false);
                }
            }
            Set<Player> set2 = new HashSet<>();
            set2.addAll(players.searchResults);
            players.searchResults.clear();
            players.searchResults.addAll(set2);
        } else {
            //add the available player, to the search result which are not in the selected player list
            for (int i = 0; i < players.availablePlayers.size(); i++) {
                // In the other mode, available players not contained in selectedPlayers are listed
                // in their existing order.
                if (!players.selectedPlayers.contains(players.availablePlayers.get(i))) {
                    players.searchResults.add(players.availablePlayers.get(i));
                }
            }
        }

        // Only the first occurrence of selectedPlayer is removed from the results.
        if (players.searchResults.contains(players.selectedPlayer)) {
            int adminPos = players.searchResults.indexOf(players.selectedPlayer);
            players.searchResults.remove(adminPos);
        }

        players.requiredCount = 1;


        players.updateSelectionText();

        if (players.searchResults.size() > 0) {
            players.no_value.setVisibility(View.GONE);
        } else {
            players.no_value.setVisibility(View.VISIBLE);
        }

        players.playersAdapter.notifyDataSetChanged();

    }
}
