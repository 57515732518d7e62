/*
 * Resets team A's selection to the admin alone when the clear control is tapped. It removes the
 * chosen-player views, rebuilds passedPlayers with only the admin, and unselects every filtered
 * player. It then rebuilds playerList from selectedPlayers or from the unselected filtered
 * players, depending on selectedIndex. All state lives on the shared fragment, so the other
 * listeners and callbacks work on the lists as rewritten here.
 */
package com.brinerio.gsem.rematch;

import android.view.View;

import com.brinerio.gsem.model.Player;

import java.util.HashSet;
import java.util.Set;

/**
 * Clears the chosen players, keeping only the admin, and refills the selectable list.
 */
class ClearSelectionClickListener implements View.OnClickListener {
        final ReMatchChooseTeamAFragment fragment;

        ClearSelectionClickListener(ReMatchChooseTeamAFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // Removing at index 1 count-1 times keeps only the first child. For example, 4
            // children give 3 removals and leave child 0.
            int count = fragment.destination_container.getChildCount();
            for (int i = 0; i < count; i++) {
                if (i != 0) {
                    fragment.destination_container.removeViewAt(1);
                }
            }
            // Repeatedly removing the head empties destination_container1 completely.
            int count1 = fragment.destination_container1.getChildCount();
            for (int i = 0; i < count1; i++) {
                fragment.destination_container1.removeViewAt(0);
            }

            // Re-find fragment.player by adminId, reset lists
            for (int i = 0; i < fragment.passedPlayers.size(); i++) {
                // adminId is held as a string, so each id is turned into a string to compare. If
                // no player matches, currentPlayer keeps its previous value.
                if (fragment.adminId.equals("" + fragment.passedPlayers.get(i).getPlayerId()))
                    fragment.currentPlayer = fragment.passedPlayers.get(i);
            }
            fragment.playerList.clear();
            fragment.passedPlayers.clear();
            // passedPlayers now holds exactly one entry, which matches the count of 1 set below.
            fragment.passedPlayers.add(fragment.currentPlayer);

            // Unselect all
            for (int i = 0; i < fragment.filteredPlayers.size(); i++) {
                if (fragment.filteredPlayers.get(i).isSelected())
                    fragment.filteredPlayers.get(i).setSelected(false);
            }

            // With selectedIndex 1 the list comes from selectedPlayers through a HashSet, so
            // entries equal as Player collapse into one. The resulting order follows the set.
            if (fragment.selectedIndex == 1) {
                Set<Player> set = new HashSet<>();
                set.addAll(fragment.selectedPlayers);
                fragment.playerList.addAll(set);
                for (int i = 0; i < fragment.playerList.size(); i++) {
                    if (fragment.playerList.get(i).isSelected())
                        fragment.playerList.get(i).setSelected(false);
                }

                Set<Player> addPlayers = new HashSet<>();
                addPlayers.addAll(fragment.playerList);
                fragment.playerList.clear();
                fragment.playerList.addAll(addPlayers);
            } else {
                // Otherwise each filtered player not in selectedPlayers becomes selectable again.
                for (int i = 0; i < fragment.filteredPlayers.size(); i++) {
                    if (!fragment.selectedPlayers.contains(fragment.filteredPlayers.get(i)))
                        fragment.playerList.add(fragment.filteredPlayers.get(i));
                }
            }

            // The admin stays chosen, so they are taken out of the selectable list.
            if (fragment.playerList.contains(fragment.currentPlayer)) {
                int index = fragment.playerList.indexOf(fragment.currentPlayer);
                fragment.playerList.remove(index);
            }

            // The count restarts at 1, which stands for the admin.
            fragment.selectedCount = 1;
            fragment.txt_selected.setText(String.valueOf(fragment.selectedCount) + " Selected");

            if (fragment.playerList.size() > 0) fragment.no_value.setVisibility(View.GONE);
            else fragment.no_value.setVisibility(View.VISIBLE);

            fragment.playerAdapter.notifyDataSetChanged();
        }
    }
