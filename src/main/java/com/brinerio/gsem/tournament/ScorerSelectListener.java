/*
 * Toggles a player's selection when a row is tapped in the scorer chooser, keeping the fragment's
 * players and initialPlayers lists and its remainingCount in step. Selecting raises remainingCount
 * and deselecting lowers it. The new count is then written into txt_selected and playerAdapter is
 * refreshed.
 */
package com.brinerio.gsem.tournament;

class ScorerSelectListener implements PlayerSelectAdapter.PlayerSelectListener {
    final TournamentChooseScorerFragment fragment;

    ScorerSelectListener(TournamentChooseScorerFragment tournamentChooseScorerFragment) {
        this.fragment = tournamentChooseScorerFragment;
    }

    @Override
    public void onPlayerSelected(int position) {
        // The current flag decides the direction: selected players are deselected and the count
        // drops, and the others are selected and the count rises.
        boolean selected = this.fragment.players.get(position).isSelected();
        int i;
        // A filter is active when the text is non-empty or either source flag is nonzero. Then
        // players is a filtered view whose positions differ from initialPlayers, so entries are
        // matched by player id.
        if (!this.fragment.searchText.isEmpty() || this.fragment.fromAppSelected != 0 || this.fragment.fromMyTeamSelected != 0) {
            if (selected) {
                this.fragment.players.get(position).setSelected(false);
                for (i = 0; i < this.fragment.initialPlayers.size(); i++) {
                    if (this.fragment.initialPlayers.get(i).getPlayerId() == this.fragment.players.get(position).getPlayerId()) {
                        this.fragment.initialPlayers.get(i).setSelected(false);
                    }
                }
                // A tapped player not yet in initialPlayers is appended, so a choice made in a
                // filtered result is still there after the filter is cleared.
                boolean isAdded = false;
                for (int i2 = 0; i2 < this.fragment.initialPlayers.size(); i2++) {
                    if (this.fragment.initialPlayers.get(i2).getPlayerId() == this.fragment.players.get(position).getPlayerId()) {
                        isAdded = true;
                    }
                }
                if (!isAdded) {
                    this.fragment.initialPlayers.add(this.fragment.players.get(position));
                }
                // For example, with a count of 3, deselecting a filtered player sets
                // remainingCount to 2 and the label to "2 Selected".
                this.fragment.remainingCount--;
            } else {
                this.fragment.players.get(position).setSelected(true);
                this.fragment.remainingCount++;
                for (int j = 0; j < this.fragment.initialPlayers.size(); j++) {
                    if (this.fragment.initialPlayers.get(j).getPlayerId() == this.fragment.players.get(position).getPlayerId()) {
                        this.fragment.initialPlayers.get(j).setSelected(true);
                    }
                }
                boolean playerAdded = false;
                for (int k = 0; k < this.fragment.initialPlayers.size(); k++) {
                    if (this.fragment.initialPlayers.get(k).getPlayerId() == this.fragment.players.get(position).getPlayerId()) {
                        playerAdded = true;
                    }
                }
                if (!playerAdded) {
                    this.fragment.initialPlayers.add(this.fragment.players.get(position));
                }
            }
        } else if (selected) {
            // With no filter, players mirrors initialPlayers, so the same position is flagged in
            // both. This depends on the two lists sharing order and length.
            this.fragment.players.get(position).setSelected(false);
            this.fragment.initialPlayers.get(position).setSelected(false);
            this.fragment.remainingCount--;
        } else {
            this.fragment.players.get(position).setSelected(true);
            this.fragment.initialPlayers.get(position).setSelected(true);
            this.fragment.remainingCount++;
        }

        if (this.fragment.remainingCount == 0) {
            this.fragment.txt_selected.setText("0 Selected");
        } else {
            this.fragment.txt_selected.setText(this.fragment.remainingCount + " Selected");
        }
        // Refreshes the whole list because the tapped row's flag and the counter both changed.
        this.fragment.playerAdapter.notifyDataSetChanged();
    }
}
