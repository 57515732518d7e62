/*
 * Undoes a selection reported by SelectedEntryManager, using the same steps as
 * MatchSelectionCallback. TeamPlayerClickListener registers this class in its non-empty player
 * name branch and the other class in the empty-name branch. Through the listener's fragment it
 * unmarks the player, removes its id string from filteredIds, unmarks or appends the team B entry
 * and lowers selectedCount. It may return the player to playerList, then updates the count text
 * and redraws the list.
 */
package com.brinerio.gsem.rematch;

import android.view.View;

import com.brinerio.gsem.match.SelectedEntryManager;
import com.brinerio.gsem.model.Player;

class MatchSelectionCallbackReordered implements SelectedEntryManager.EntrySelectedListener
{
    final TeamPlayerClickListener outer;

    MatchSelectionCallbackReordered(TeamPlayerClickListener outer)
    {
        this.outer = outer;
    }

    @Override
    public void onEntrySelected(Player selectedPlayer)
    {
        selectedPlayer.setSelected(false);
        // Equality-based lookup; a result of -1 chooses the branch that may re-add the player to
        // playerList.
        int selectedIndex = outer.fragment.playerList.indexOf(selectedPlayer);
        int playerId = selectedPlayer.getPlayerId();

        // filteredIds stores ids as strings, such as "7" for player 7, so the id is converted
        // before the lookup.
        if (outer.fragment.filteredIds.contains("" + playerId))
            outer.fragment.filteredIds.remove("" + playerId);

        int foundIndex = -1;

        // No break: the last team B entry with this id is the one unmarked.
        for (int i = 0; i < outer.fragment.teamBPlayers.size(); i++) {
            if (outer.fragment.teamBPlayers.get(i).getPlayerId() == playerId)
                foundIndex = i;
        }

        if (foundIndex >= 0)
            outer.fragment.teamBPlayers.get(foundIndex).setSelected(false);
        else
            outer.fragment.teamBPlayers.add(selectedPlayer);

        // selectedCount drops by one on both paths, keeping it equal to the number selected.
        if (selectedIndex >= 0) {
            outer.fragment.selectedCount--;
            outer.fragment.playerList.get(selectedIndex).setSelected(false);
        }
        else {
            outer.fragment.selectedCount--;
            // The player is recorded on the fragment only on this path, where it was absent from
            // playerList.
            outer.fragment.selectedPlayer = selectedPlayer;

            // A teamSize of 1 re-adds only players found in selectedPlayers; every other teamSize
            // re-adds only players missing from it.
            if (outer.fragment.teamSize == 1) {
                if (outer.fragment.selectedPlayers.contains(selectedPlayer)) {
                    outer.fragment.playerList.add(selectedPlayer);

                    if (outer.fragment.playerList.size() <= 0)
                        outer.fragment.no_value.setVisibility(View.VISIBLE);
                    else
                        outer.fragment.no_value.setVisibility(View.GONE);
                }
            }
            else {
                if (!outer.fragment.selectedPlayers.contains(selectedPlayer)) {
                    outer.fragment.playerList.add(selectedPlayer);

                    if (outer.fragment.playerList.size() <= 0)
                        outer.fragment.no_value.setVisibility(View.VISIBLE);
                    else
                        outer.fragment.no_value.setVisibility(View.GONE);
                }
            }
        }

        // With playerCountValue "4", selectedCount 1 shows "3 Remaining" and selectedCount 6 shows "2
        // Remove". parseInt throws on non-integer text.
        if (outer.fragment.selectedCount == 0) {
            outer.fragment.txt_selected.setText("0 Selected");
        } else if (Integer.parseInt(outer.fragment.playerCountValue) >= outer.fragment.selectedCount) {
            int balance = Integer.parseInt(outer.fragment.playerCountValue) - outer.fragment.selectedCount;
            outer.fragment.txt_selected.setText(balance + " Remaining");
        } else if (Integer.parseInt(outer.fragment.playerCountValue) < outer.fragment.selectedCount) {
            int balance = outer.fragment.selectedCount - Integer.parseInt(outer.fragment.playerCountValue);
            outer.fragment.txt_selected.setText(balance + " Remove");
        }

        // Notifies the adapter after all list and flag changes so the rows show the new state.
        outer.fragment.playerAdapter.notifyDataSetChanged();
    }
}
