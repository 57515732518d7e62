/*
 * Reads both teams of a match from the reply, passes the bowling side's players to
 * ChooseBowlerFragment.parseBowlers, and then refreshes that fragment's player list.
 */
package com.brinerio.gsem.tournamentMatch;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class ChooseBowlerTeamCallback implements ResponseListener {
  final ChooseBowlerFragment fragment;

  ChooseBowlerTeamCallback(ChooseBowlerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMessage(String m) {
  }

  @Override
  public void onSuccess(JSONObject response) {
    try {
      JSONObject data = response.getJSONObject(
          "XSCData").getJSONObject("team");
      JSONObject teamA = data.getJSONObject("teamA");
      JSONObject teamB = data.getJSONObject("teamB");
      JSONArray teamAPlayers = teamA.getJSONArray("players");
      JSONArray teamBPlayers = teamB.getJSONArray("players");
      int tossWonBy = data.getInt("TOSS_WON_BY");
      String decision = data.getString("TOSS_DECISION");
      int teamABatTeamId = teamA.getInt("match_team_id");
      int teamBBatTeamId = teamB.getInt("match_team_id");

      // The bowling side is the opposite of the batting side. If toss winner A chose "BAT" (in any
      // case), B bowls; any other decision means A bowls. A TOSS_WON_BY that matches neither
      // match_team_id parses no one.
      if (tossWonBy == teamABatTeamId) {
        if (decision.equalsIgnoreCase("BAT")) {
          fragment.parseBowlers(teamBPlayers);
        } else {
          fragment.parseBowlers(teamAPlayers);
        }
      } else if (tossWonBy == teamBBatTeamId) {
        if (decision.equalsIgnoreCase("BAT")) {
          fragment.parseBowlers(teamAPlayers);
        } else {
          fragment.parseBowlers(teamBPlayers);
        }
      }
    } catch (Exception e){
      Log.e("ChooseBowlerTeamCallback", "Failed to parse bowling team", e);
    }

    // Sits outside the try, so the list is refreshed even when parsing failed.
    fragment.playerAdapter.notifyDataSetChanged();
  }

  @Override
  public void onError(String e) {
  }
}
