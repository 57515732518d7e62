/*
 * Submits the chosen umpires. When remainingCount is positive, players marked selected in
 * initialPlayers are added to selectedPlayers, the whole baseline is appended to unusedPlayersA,
 * and the user ids of selected entries go to addBoardMembers as a JSON array of strings. With
 * nothing selected, or a remainingCount of zero or less, a toast asks the user to select players.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.model.Player;

import org.json.JSONArray;

/** Click listener that submits the selected players */
class SelectPlayersClickListener implements View.OnClickListener {
  /**
   * Selected players from initialPlayers are copied into selectedPlayers, which is not cleared
   * first.
   */
  final TournamentChooseUmpiresFragment fragment;

  SelectPlayersClickListener(TournamentChooseUmpiresFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (fragment.remainingCount > 0) {
      for (int i = 0; i < fragment.initialPlayers.size(); i++) {
        if (fragment.initialPlayers.get(i).isSelected()) {
          fragment.selectedPlayers.add(fragment.initialPlayers.get(i));
        }
      }
      if (fragment.selectedPlayers.size() > 0) {
        fragment.unusedPlayersA.addAll(fragment.initialPlayers);
        // Ids are added as strings: selected players with user ids 12 and 40 produce ["12","40"].
        JSONArray response = new JSONArray();
        for (int j = 0; j < fragment.selectedPlayers.size(); j++) {
          // Each entry's flag is checked again here, so only players still marked selected are
          // sent.
          boolean isSelected = fragment.selectedPlayers.get(j).isSelected();
          Player player = fragment.selectedPlayers.get(j);
          if (isSelected) {
            response.put(String.valueOf(player.getUserId()));
          }
        }
        fragment.addBoardMembers(response.toString());
      } else {
        Toast.makeText(fragment.getActivity(), "Please select players", Toast.LENGTH_SHORT).show();
      }
    } else {
      Toast.makeText(fragment.getActivity(), "Please select players", Toast.LENGTH_SHORT).show();
    }
  }
}
