/*
 * Undoes the pick of one player when SelectedEntryManager reports it. The player's id is dropped
 * from the fragment's id lists and from the seeded roster, the player may return to the pick list,
 * and the count label, empty-state view and adapter are refreshed. All state lives on the
 * fragment, reached through the TeamBLoadCallback that created this object.
 */
package com.brinerio.gsem.rematch;

import android.view.View;

import com.brinerio.gsem.match.SelectedEntryManager;
import com.brinerio.gsem.model.Player;

class PlayerDeselectCallback implements SelectedEntryManager.EntrySelectedListener {
    final TeamBLoadCallback holder;

    PlayerDeselectCallback(TeamBLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onEntrySelected(Player teamBPlayers) {
        int pageSize = this.holder.fragment.playerListFromArgs.size();
        int TeamBPlayerIds = teamBPlayers.getPlayerId();
        // playerIds holds ids as strings, so the int id is converted first; remove by indexOf
        // drops only the first matching entry.
        if (this.holder.fragment.playerIds.contains(String.valueOf(TeamBPlayerIds))) {
            this.holder.fragment.playerIds.remove(this.holder.fragment.playerIds.indexOf(String.valueOf(TeamBPlayerIds)));
        }
        // Taking the id out of filteredIds lets later responses list this player again, since both
        // player callbacks skip ids found there.
        if (this.holder.fragment.filteredIds.contains("" + teamBPlayers.getPlayerId())) {
            this.holder.fragment.filteredIds.remove("" + teamBPlayers.getPlayerId());
        }
        // Every entry with this id is removed. After a removal the index steps back and the bound
        // shrinks, so the element shifted into the freed slot is checked too. For [7, 7, 9] and id
        // 7, index 0 is removed twice and [9] remains.
        for (int eachItem = 0; eachItem < pageSize; eachItem++) {
            if (this.holder.fragment.playerListFromArgs.get(eachItem).getPlayerId() == TeamBPlayerIds) {
                this.holder.fragment.playerListFromArgs.remove(eachItem);
                pageSize--;
                eachItem--;
            }
        }
        teamBPlayers.setSelected(false);
        // With a team size of 1, only a player found in ownPlayerIds returns to the pick list.
        // Otherwise only players not in ownPlayerIds return.
        if (this.holder.fragment.teamSize == 1) {
            if (this.holder.fragment.ownPlayerIds.contains(String.valueOf(TeamBPlayerIds))) {
                this.holder.fragment.playerList.add(teamBPlayers);
            }
            if (this.holder.fragment.playerList.size() > 0) {
                this.holder.fragment.no_value.setVisibility(View.GONE);
            } else {
                this.holder.fragment.no_value.setVisibility(View.VISIBLE);
            }
        } else if (!this.holder.fragment.ownPlayerIds.contains(String.valueOf(TeamBPlayerIds))) {
            this.holder.fragment.playerList.add(teamBPlayers);
        }
        // selectedCount counts selected players. With "5" the label shows "2 Remaining" at 3 and "2
        // Remove" at 7.
        this.holder.fragment.selectedCount--;
        // The player goes into teamBPlayers with its selected flag cleared, so
        // SubmitPlayersClickListener, which appends only selected entries, will not submit it.
        this.holder.fragment.teamBPlayers.add(teamBPlayers);
        // A count of zero shows "0 Selected" without reading playerCountValue. On any other count
        // that value must parse as an integer, or parseInt throws NumberFormatException.
        if (this.holder.fragment.selectedCount == 0) {
            this.holder.fragment.txt_selected.setText("0 Selected");
        } else {
            if (Integer.parseInt(this.holder.fragment.playerCountValue) >= this.holder.fragment.selectedCount) {
                this.holder.fragment.txt_selected.setText((Integer.parseInt(this.holder.fragment.playerCountValue) - this.holder.fragment.selectedCount) + " Remaining");
            } else if (Integer.parseInt(this.holder.fragment.playerCountValue) < this.holder.fragment.selectedCount) {
                this.holder.fragment.txt_selected.setText((this.holder.fragment.selectedCount - Integer.parseInt(this.holder.fragment.playerCountValue)) + " Remove");
            }
        }
        if (this.holder.fragment.playerList.size() > 0) {
            this.holder.fragment.no_value.setVisibility(View.GONE);
        } else {
            this.holder.fragment.no_value.setVisibility(View.VISIBLE);
        }
        this.holder.fragment.playerAdapter.notifyDataSetChanged();
    }
}
