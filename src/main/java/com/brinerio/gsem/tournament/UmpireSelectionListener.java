/*
 * Toggles a player's umpire selection in the choose-umpires fragment and keeps two lists and a
 * counter in step: players, indexed by the tapped position, and initialPlayers, matched to it
 * either by position or by player id. remainingCount goes up on select and down on deselect. After
 * every toggle the txt_selected label is rewritten and the adapter is refreshed.
 */
package com.brinerio.gsem.tournament;

import android.widget.TextView;

class UmpireSelectionListener implements PlayerSelectAdapter.PlayerSelectListener {
    final TournamentChooseUmpiresFragment fragment;

    UmpireSelectionListener(TournamentChooseUmpiresFragment tournamentChooseUmpiresFragment) {
        this.fragment = tournamentChooseUmpiresFragment;
    }

    @Override
    public void onPlayerSelected(int position) {
        // The state before the tap sets the direction, so true means this tap deselects the
        // player.
        boolean isSelected = this.fragment.players.get(position).isSelected();
        boolean found = false;
        int counter;
        // With no search text and both source flags at zero, the same position is toggled in both
        // lists. Otherwise entries are matched by player id, because positions in players need not
        // match initialPlayers.
        if (this.fragment.searchText.isEmpty() && this.fragment.fromAppSelected == 0 && this.fragment.fromMyTeamSelected == 0) {
            // This branch assumes the two lists line up one to one, so the position must also be
            // valid in initialPlayers.
            if (isSelected) {
                this.fragment.players.get(position).setSelected(false);
                this.fragment.initialPlayers.get(position).setSelected(false);
                this.fragment.remainingCount--;
            } else {
                this.fragment.players.get(position).setSelected(true);
                this.fragment.initialPlayers.get(position).setSelected(true);
                this.fragment.remainingCount++;
            }
        } else if (!isSelected) {
            this.fragment.players.get(position).setSelected(true);
            this.fragment.remainingCount++;
            // Every initialPlayers entry with the same id is marked, so duplicate entries for one
            // id all change together.
            for (counter = 0; counter < this.fragment.initialPlayers.size(); counter++) {
                if (this.fragment.initialPlayers.get(counter).getPlayerId() == this.fragment.players.get(position).getPlayerId()) {
                    this.fragment.initialPlayers.get(counter).setSelected(true);
                }
            }
            // If no entry has that id, the player object itself is appended, already selected.
            // initialPlayers can therefore grow beyond its starting size.
            counter = 0;
            while (counter < this.fragment.initialPlayers.size()) {
                if (this.fragment.initialPlayers.get(counter).getPlayerId() == this.fragment.players.get(position).getPlayerId()) {
                    found = true;
                    break;
                }
                counter++;
            }
            if (!found) {
                this.fragment.initialPlayers.add(this.fragment.players.get(position));
            }
        } else {
            // Deselecting also appends an unknown player to initialPlayers, now unselected.
            this.fragment.players.get(position).setSelected(false);
            for (counter = 0; counter < this.fragment.initialPlayers.size(); counter++) {
                if (this.fragment.initialPlayers.get(counter).getPlayerId() == this.fragment.players.get(position).getPlayerId()) {
                    this.fragment.initialPlayers.get(counter).setSelected(false);
                }
            }
            counter = 0;
            while (counter < this.fragment.initialPlayers.size()) {
                if (this.fragment.initialPlayers.get(counter).getPlayerId() == this.fragment.players.get(position).getPlayerId()) {
                    found = true;
                    break;
                }
                counter++;
            }
            if (!found) {
                this.fragment.initialPlayers.add(this.fragment.players.get(position));
            }
            this.fragment.remainingCount--;
        }
        TextView textView;
        StringBuilder stringBuilder;
        // Both branches produce "N Selected". For example, a count of 3 drops to 2 after a
        // deselect, and the label then reads "2 Selected".
        if (this.fragment.remainingCount == 0) {
            textView = this.fragment.txt_selected;
            stringBuilder = new StringBuilder();
            stringBuilder.append("0");
            stringBuilder.append(" Selected");
            textView.setText(stringBuilder.toString());
        } else {
            textView = this.fragment.txt_selected;
            stringBuilder = new StringBuilder();
            stringBuilder.append(this.fragment.remainingCount);
            stringBuilder.append(" Selected");
            textView.setText(stringBuilder.toString());
        }
        // The whole adapter is refreshed so that the tapped row redraws with its new selection
        // state.
        this.fragment.playerAdapter.notifyDataSetChanged();
    }
}
