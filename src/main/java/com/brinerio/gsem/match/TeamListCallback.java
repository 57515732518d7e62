/*
 * Fills a FragmentQuickMatchSelectTeam's teamList from a team-list reply, excluding two teams.
 * onSuccess clears the list and reads each XSCData entry's TEAM_ID, TEAM_NAME and IMAGE_URL into
 * the team's sortOrder, venueName and cityName fields. It adds a ScorePlayer unless the id equals
 * matchedTeamId or teamId. It then shows the recycler or noTeamFound and refreshes teamAdapter.
 */
package com.brinerio.gsem.match;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.scoring.ScorePlayer;

import org.json.JSONArray;
import org.json.JSONObject;

class TeamListCallback implements ResponseListener {

  final FragmentQuickMatchSelectTeam team;

  TeamListCallback(FragmentQuickMatchSelectTeam team) {
    this.team = team;
  }

  @Override public void onMessage(String result) {
    Log.e("onError", "result" + result);
  }

  @Override public void onSuccess(JSONObject response) {
    try {

      team.teamList.clear();
      team.teamAdapter.notifyDataSetChanged();

      JSONArray array = response.getJSONArray("XSCData");

      if (array.length() > 0) {
        for (int i = 0; i < array.length(); i++) {
          JSONObject o = array.getJSONObject(i);
          team.sortOrder = o.getInt("TEAM_ID");
          team.venueName = o.getString("TEAM_NAME");
          team.cityName = o.getString("IMAGE_URL");


          // For example, with teamId 3 and matchedTeamId 8, entries 3 and 8 are skipped and every
          // other id is listed.
          if ( team.matchedTeamId!= team.sortOrder && team.teamId!=team.sortOrder){

            team.teamList.add(new ScorePlayer(team.sortOrder,
                team.venueName,
                team.cityName));
          }

        }

        if (team.teamList.size() != 0) {
          team. noTeamFound.setVisibility(View.GONE);
          team. teamBListRecycler.setVisibility(View.VISIBLE);
        } else {
          team. noTeamFound.setVisibility(View.VISIBLE);
          team.  teamBListRecycler.setVisibility(View.GONE);
        }
      } else {
        team. noTeamFound.setVisibility(View.VISIBLE);
        team.  teamBListRecycler.setVisibility(View.GONE);
      }

      team.teamAdapter.notifyDataSetChanged();
    } catch (Exception e) {
      // A JSON error stops the loop, keeping the entries added so far and leaving the visibility
      // unchanged.
      e.printStackTrace();
    }
  }

  @Override public void onError(String result) {
    Log.e("onFail", "result" + result);
  }
}
