/*
 * Handles player list and player search responses for the umpire-choosing fragment. Each XSCData
 * entry becomes a Player; in list mode they fill players and are appended to initialPlayers, which
 * serves as the baseline. In search mode players is rebuilt from the results, and each result
 * keeps its selection if the same PLAYER_ID is selected in initialPlayers. Every path hides the
 * progress indicator and calls setControlsEnabled(false).
 */
package com.brinerio.gsem.tournament;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;

import org.json.JSONArray;
import org.json.JSONObject;

/** Callback for player list retrieval/search */
class PlayerListCallback implements ResponseListener {
  final TournamentChooseUmpiresFragment fragment;
  final String mode;
  final String searchText;

  PlayerListCallback(TournamentChooseUmpiresFragment fragment, String mode, String searchText) {
    this.fragment = fragment;
    this.mode = mode;
    this.searchText = searchText;
  }

  @Override
  public void onMessage(String m) {
    fragment.showProgress(false);
    fragment.setControlsEnabled(false);
  }

  @Override
  public void onSuccess(JSONObject response) {
    try {
      fragment.players.clear();
      fragment.showProgress(false);
      fragment.setControlsEnabled(false);
      JSONArray array = response.getJSONArray("XSCData");

      for (int i = 0; i < array.length(); i++) {
        JSONObject obj = array.getJSONObject(i);
        Player player = new Player(obj);

        // Stores each player's position in the response through setBallCount.
        player.setBallCount(i);

        if (mode.equalsIgnoreCase("search")) {
          // An empty search with neither source filter set restores the whole baseline; it runs
          // once per entry with the same result, and a response with no entries leaves players
          // empty.
          if (searchText.isEmpty() && fragment.fromAppSelected == 0 && fragment.fromMyTeamSelected == 0) {
            // empty search restores the full list
            fragment.players.clear();
            fragment.players.addAll(fragment.initialPlayers);
          } else {
            for (int j = 0; j < fragment.initialPlayers.size(); j++) {
              if (fragment.initialPlayers.get(j).getPlayerId() == obj.getInt("PLAYER_ID") && fragment.initialPlayers.get(j).isSelected()) {
                player.setSelected(true);
              }
            }
            fragment.players.add(player);
          }
        } else {
          fragment.players.add(player);
        }
      }
      // Only list mode extends the baseline, and initialPlayers is never cleared here, so repeated
      // list loads append to it.
      if (!mode.equalsIgnoreCase("search")) {
        fragment.initialPlayers.addAll(fragment.players);
      }
      fragment.playerAdapter.notifyDataSetChanged();
    } catch (Exception e) {
      e.printStackTrace();
      fragment.playerAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onError(String m) {
    fragment.showProgress(false);
    fragment.setControlsEnabled(false);

  }
}
