/*
 * Fills a FragmentQuickMatchSelectTeam's playerList from a player-list reply, leaving out players
 * already chosen. onSuccess clears the list and reads each XSCData entry into the team's
 * teamIdFromItem, teamLogo and selectedTeamName fields. It adds a ScorePlayer for each id found
 * neither in selectedPlayerIds nor in selectedPlayers. It then shows the recycler or the
 * no-players view and refreshes the adapter.
 */
package com.brinerio.gsem.match;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.scoring.ScorePlayer;

import org.json.JSONArray;
import org.json.JSONObject;

class PlayerListCallback implements ResponseListener {

  final FragmentQuickMatchSelectTeam team;

  PlayerListCallback(FragmentQuickMatchSelectTeam team) {
    this.team = team;
  }

  @Override public void onMessage(String result) {
    Log.e("onError", "result" + result);
  }

  @Override public void onSuccess(JSONObject response) {
    try {

      team.playerList.clear();
      // Notifying right after clearing keeps the adapter in step even if parsing below throws
      // before the final refresh.
      team.playerAdapter.notifyDataSetChanged();

      JSONArray array = response.getJSONArray("XSCData");

      if (array.length() > 0) {
        for (int i = 0; i < array.length(); i++) {
          JSONObject o = array.getJSONObject(i);
          team.teamIdFromItem = o.getInt("PLAYER_ID");
          team.teamLogo = o.getString("FULL_NAME");
          team.selectedTeamName = o.getString("IMAGE_URL");

          boolean isSelected = false;

          // An id is skipped when it matches either selection list. For example, with
          // selectedPlayerIds [4] and a selected player with id 7, entries 4 and 7 are dropped and
          // 9 is added.
          for (int k = 0; k < team.selectedPlayerIds.size(); k++) {
            if (team.teamIdFromItem == team.selectedPlayerIds.get(k)) {
              isSelected = true;
              break;
            }
          }

          for (int k = 0; k < team.selectedPlayers.size(); k++) {
            if (team.teamIdFromItem == team.selectedPlayers.get(k).getPlayerId()) {
              isSelected = true;
              break;
            }
          }

          if (!isSelected) {
            team.playerList.add(new ScorePlayer(
                team.teamIdFromItem, team.teamLogo, team.selectedTeamName));
          }
        }

        if (team.playerList.size() != 0) {
          team.noPlayersFound.setVisibility(View.GONE);
          team.  playerListRecycler.setVisibility(View.VISIBLE);
        } else {
          team.noPlayersFound.setVisibility(View.VISIBLE);
          team.playerListRecycler.setVisibility(View.GONE);
        }
      } else {
        team.noPlayersFound.setVisibility(View.VISIBLE);
        team.playerListRecycler.setVisibility(View.GONE);
      }

      team.playerAdapter.notifyDataSetChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onError(String result) {
    Log.e("onFail", "result" + result);
  }
}
