/*
 * Clears every scorer selection in TournamentChooseScorerFragment by unselecting players in both
 * initialPlayers and the shown players list, resetting remainingCount to 0, showing "0 Selected"
 * and redrawing the adapter.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

class ScorerClearClickListener implements View.OnClickListener {
    final TournamentChooseScorerFragment fragment;

    ScorerClearClickListener(TournamentChooseScorerFragment tournamentChooseScorerFragment) {
        this.fragment = tournamentChooseScorerFragment;
    }

    @Override
    public void onClick(View view) {
        for (int i2 = 0; i2 < this.fragment.initialPlayers.size(); i2++) {
            this.fragment.initialPlayers.get(i2).setSelected(false);
        }
        // After a search, players holds new Player objects built from the reply rather than those
        // in initialPlayers, so both lists need clearing.
        for (int i3 = 0; i3 < this.fragment.players.size(); i3++) {
            if (this.fragment.players.get(i3).isSelected()) {
                this.fragment.players.get(i3).setSelected(false);
            }
        }
        this.fragment.remainingCount = 0;
        this.fragment.txt_selected.setText(this.fragment.remainingCount + " Selected");
        this.fragment.playerAdapter.notifyDataSetChanged();
    }
}
