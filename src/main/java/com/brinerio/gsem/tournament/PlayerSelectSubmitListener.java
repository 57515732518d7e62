/*
 * Submits the commentators chosen in TournamentChooseCommentatoresFragment. When remainingCount is
 * positive, each selected entry of initialPlayers is appended to selectedPlayers, and all of
 * initialPlayers is appended to unusedPlayersA. The user ids of the selected players then go to
 * addBoardMembers as a JSON array string. Otherwise a toast asks for a selection.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.model.Player;

import org.json.JSONArray;

class PlayerSelectSubmitListener implements View.OnClickListener {
  final TournamentChooseCommentatoresFragment fragment;

  PlayerSelectSubmitListener(TournamentChooseCommentatoresFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
      if (fragment.remainingCount > 0){

          for (int i = 0; i < fragment.initialPlayers.size(); i++) {
              if (fragment.initialPlayers.get(i).isSelected()) {
                  fragment.selectedPlayers.add(fragment.initialPlayers.get(i));
              }
          }
          if (fragment.selectedPlayers.size() > 0) {
              fragment.unusedPlayersA.addAll(fragment.initialPlayers);

              JSONArray array = new JSONArray();
              for (int i = 0; i < fragment.selectedPlayers.size(); i++) {
                  boolean selected = fragment.selectedPlayers.get(i).isSelected();
                  Player player = fragment.selectedPlayers.get(i);
                  if (!selected){
                      continue;
                  }
                  // Ids are sent as strings; for example, user id 42 becomes ["42"].
                  array.put(String.valueOf(player.getUserId()));
              }
              fragment.addBoardMembers(array.toString());
              return;
          }
      }
      Toast.makeText(fragment.getActivity(),"Please select players", Toast.LENGTH_SHORT).show();
  }
}
