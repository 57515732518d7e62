/*
 * Submits the chosen scorers. When remainingCount is positive, it collects the selected entries of
 * initialPlayers into selectedPlayers and sends their user ids to addBoardMembers as a JSON array
 * string; otherwise, or when nothing is selected, it shows "Please select players".
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;

class ScorerSubmitClickListener implements View.OnClickListener {
    final TournamentChooseScorerFragment fragment;

    ScorerSubmitClickListener(TournamentChooseScorerFragment tournamentChooseScorerFragment) {
        this.fragment = tournamentChooseScorerFragment;
    }

    @Override
    public void onClick(View view) {
        // A count of 0, or a positive count with no selected player in initialPlayers, falls
        // through to the toast.
        if (this.fragment.remainingCount > 0) {
            for (int i2 = 0; i2 < this.fragment.initialPlayers.size(); i2++) {
                if (this.fragment.initialPlayers.get(i2).isSelected()) {
                    this.fragment.selectedPlayers.add(this.fragment.initialPlayers.get(i2));
                }
            }
            if (this.fragment.selectedPlayers.size() > 0) {
                this.fragment.unusedPlayersA.addAll(this.fragment.initialPlayers);
                JSONArray userIds = new JSONArray();
                for (int i3 = 0; i3 < this.fragment.selectedPlayers.size(); i3++) {
                    if (this.fragment.selectedPlayers.get(i3).isSelected()) {
                        // Ids are stored as strings, so players with user ids 12 and 40 give
                        // ["12","40"].
                        userIds.put(String.valueOf(this.fragment.selectedPlayers.get(i3).getUserId()));
                    }
                }
                this.fragment.addBoardMembers(userIds.toString());
                return;
            }
        }
        Toast.makeText(this.fragment.getActivity(), "Please select players", Toast.LENGTH_SHORT).show();
    }
}
