/*
 * Reverses a player selection when SelectedEntryManager reports the entry through onEntrySelected,
 * working only on state held by the fragment reached through the TeamPlayerClickListener. It
 * clears the player's selected flag and removes its string id from filteredIds. It then unmarks
 * the player's team B entry or appends the player to teamBPlayers, and lowers selectedCount by
 * one. A player missing from playerList may be put back there, after which the count label and the
 * list adapter are refreshed.
 */
package com.brinerio.gsem.rematch;

import android.view.View;

import com.brinerio.gsem.match.SelectedEntryManager;
import com.brinerio.gsem.model.Player;

class MatchSelectionCallback implements SelectedEntryManager.EntrySelectedListener
{
    /**
     * Gives access to the fragment whose lists, counters and views every step below changes.
     */
    final TeamPlayerClickListener outer;

    MatchSelectionCallback(TeamPlayerClickListener outer)
    {
        this.outer = outer;
    }

    @Override
    public void onEntrySelected(Player selectedPlayer)
    {
        selectedPlayer.setSelected(false);
        // indexOf matches by equals; -1 means the player is no longer in the visible list and
        // sends control to the else branch below.
        int selectedIndex = outer.fragment.playerList.indexOf(selectedPlayer);
        int playerId = selectedPlayer.getPlayerId();

        // Ids are kept as decimal strings, so player 42 is looked up and removed as "42".
        if (outer.fragment.filteredIds.contains("" + playerId))
            outer.fragment.filteredIds.remove("" + playerId);

        int foundIndex = -1;

        // Scans every entry without breaking, so with duplicate ids foundIndex ends at the last
        // match.
        for (int i = 0; i < outer.fragment.teamBPlayers.size(); i++) {
            if (outer.fragment.teamBPlayers.get(i).getPlayerId() == playerId)
                foundIndex = i;
        }

        if (foundIndex >= 0)
            outer.fragment.teamBPlayers.get(foundIndex).setSelected(false);
        else
            outer.fragment.teamBPlayers.add(selectedPlayer);

        // Both branches decrement selectedCount, which serves as the selected count.
        if (selectedIndex >= 0) {
            outer.fragment.selectedCount--;
            outer.fragment.playerList.get(selectedIndex).setSelected(false);
        }
        else {
            outer.fragment.selectedCount--;
            outer.fragment.selectedPlayer = selectedPlayer;

            // With teamSize 1 the player returns to playerList only when selectedPlayers holds it;
            // with any other teamSize, only when it does not.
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

        // With playerCountValue "5", selectedCount 3 shows "2 Remaining" and selectedCount 7 shows "2
        // Remove". parseInt throws NumberFormatException on non-integer text.
        if (outer.fragment.selectedCount == 0) {
            outer.fragment.txt_selected.setText("0 Selected");
        } else if (Integer.parseInt(outer.fragment.playerCountValue) >= outer.fragment.selectedCount) {
            int balance = Integer.parseInt(outer.fragment.playerCountValue) - outer.fragment.selectedCount;
            outer.fragment.txt_selected.setText(balance + " Remaining");
        } else if (Integer.parseInt(outer.fragment.playerCountValue) < outer.fragment.selectedCount) {
            int balance = outer.fragment.selectedCount - Integer.parseInt(outer.fragment.playerCountValue);
            outer.fragment.txt_selected.setText(balance + " Remove");
        }

        // Runs last so the adapter redraws after both the list contents and the selected flags
        // have changed.
        outer.fragment.playerAdapter.notifyDataSetChanged();
    }
}
