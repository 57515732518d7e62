/*
 * On submit, gathers every selected player in TournamentChooseBoardMemberFragment.allPlayers into
 * selectedPlayers. It turns their user ids into a JSON array of strings and passes it to
 * addBoardMembers. When nothing is selected, a "Please select players" toast is shown instead.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.model.Player;

import org.json.JSONArray;

class SubmitPlayersClickListener implements View.OnClickListener {

    final TournamentChooseBoardMemberFragment fragment;

    SubmitPlayersClickListener(TournamentChooseBoardMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // remainingCount serves as the number of selected players; at zero or below the list is
        // not scanned at all.
        if (fragment.remainingCount > 0) {
            for (int i = 0; i < fragment.allPlayers.size(); i++) {
                if (fragment.allPlayers.get(i).isSelected())
                    fragment.selectedPlayers.add(fragment.allPlayers.get(i));
            }
            // A positive count with no selected entries in allPlayers still ends in the same
            // toast.
            if (fragment.selectedPlayers.size() > 0) {
                boolean selected;
                JSONArray array = new JSONArray();
                for (int i = 0; i < fragment.selectedPlayers.size(); i++) {
                    selected = fragment.selectedPlayers.get(i).isSelected();
                    Player player = fragment.selectedPlayers.get(i);
                    // Ids are written as strings, so user ids 42 and 57 give ["42","57"], the form
                    // addBoardMembers receives.
                    if (selected) {
                        array.put(String.valueOf(player.getUserId()));
                    }
                }
                fragment.addBoardMembers(array.toString());
            } else {
                Toast.makeText(fragment.getActivity(), "Please select players", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(fragment.getActivity(), "Please select players", Toast.LENGTH_SHORT).show();
        }
    }
}
