/*
 * Resets the team-B pick so that only the player whose id matches selectedText stays chosen. It
 * removes the added chip views, rebuilds playerListFromArgs with that player alone, clears the
 * selected flag on every teamBPlayers entry, refills the pick list from selectedPlayers or
 * teamBPlayers depending on team size, and resets the count to one. The handler only changes
 * fragment state and then refreshes the adapter.
 */
package com.brinerio.gsem.rematch;

import android.view.View;


import java.util.HashSet;

class ResetSelectionListener implements View.OnClickListener {
    final ReMatchChooseTeamBFragment fragment;

    ResetSelectionListener(ReMatchChooseTeamBFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Removing index 1 on every pass after the first keeps the child at index 0 and deletes
        // the rest: with 4 children, three removals at index 1 leave one.
        int childCount = this.fragment.destination_container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (i != 0) {
                this.fragment.destination_container.removeViewAt(1);
            }
        }
        // childCount2 is read before the loop, so removing index 0 that many times empties the
        // second container.
        int childCount2 = this.fragment.destination_container1.getChildCount();
        for (int i2 = 0; i2 < childCount2; i2++) {
            this.fragment.destination_container1.removeViewAt(0);
        }
        // If no entry matches selectedText, currentPlayer keeps its earlier value; if several
        // match, the last one wins.
        for (int i3 = 0; i3 < this.fragment.playerListFromArgs.size(); i3++) {
            if (this.fragment.selectedText.equals("" + this.fragment.playerListFromArgs.get(i3).getPlayerId())) {
                this.fragment.currentPlayer = this.fragment.playerListFromArgs.get(i3);
            }
        }
        this.fragment.playerList.clear();
        // The clear must come after the lookup above, which reads this list.
        this.fragment.playerListFromArgs.clear();
        this.fragment.playerListFromArgs.add(this.fragment.currentPlayer);
        // Once every teamBPlayers entry is unselected, SubmitPlayersClickListener adds none of
        // them back.
        for (int i4 = 0; i4 < this.fragment.teamBPlayers.size(); i4++) {
            if (this.fragment.teamBPlayers.get(i4).isSelected()) {
                this.fragment.teamBPlayers.get(i4).setSelected(false);
            }
        }
        // With team size 1 the pick list is refilled from selectedPlayers, then flags are cleared.
        // Both HashSet passes fold entries that Player equality treats as equal, and the list then
        // takes set order.
        if (this.fragment.teamSize == 1) {
            HashSet hashSet = new HashSet();
            hashSet.addAll(this.fragment.selectedPlayers);
            this.fragment.playerList.addAll(hashSet);
            for (int i5 = 0; i5 < this.fragment.playerList.size(); i5++) {
                if (this.fragment.playerList.get(i5).isSelected()) {
                    this.fragment.playerList.get(i5).setSelected(false);
                }
            }
            HashSet hashSet2 = new HashSet();
            hashSet2.addAll(this.fragment.playerList);
            this.fragment.playerList.clear();
            this.fragment.playerList.addAll(hashSet2);
        } else {
            // Otherwise every teamBPlayers entry not found in selectedPlayers goes back into the
            // pick list.
            for (int i6 = 0; i6 < this.fragment.teamBPlayers.size(); i6++) {
                if (!this.fragment.selectedPlayers.contains(this.fragment.teamBPlayers.get(i6))) {
                    this.fragment.playerList.add(this.fragment.teamBPlayers.get(i6));
                }
            }
        }
        // The kept player is never offered for picking; only its first occurrence is removed.
        if (this.fragment.playerList.contains(this.fragment.currentPlayer)) {
            this.fragment.playerList.remove(this.fragment.playerList.indexOf(this.fragment.currentPlayer));
        }
        // One stands for the player kept in playerListFromArgs, so with "5" the label reads "4
        // Remaining".
        this.fragment.selectedCount = 1;
        if (this.fragment.selectedCount == 0) {
            this.fragment.txt_selected.setText("0 Selected");
        } else {
            if (Integer.parseInt(this.fragment.playerCountValue) >= this.fragment.selectedCount) {
                this.fragment.txt_selected.setText((Integer.parseInt(this.fragment.playerCountValue) - this.fragment.selectedCount) + " Remaining");
            } else if (Integer.parseInt(this.fragment.playerCountValue) < this.fragment.selectedCount) {
                this.fragment.txt_selected.setText((this.fragment.selectedCount - Integer.parseInt(this.fragment.playerCountValue)) + " Remove");
            }
        }
        if (this.fragment.playerList.size() > 0) {
            this.fragment.no_value.setVisibility(View.GONE);
        } else {
            this.fragment.no_value.setVisibility(View.VISIBLE);
        }
        this.fragment.playerAdapter.notifyDataSetChanged();
    }
}
