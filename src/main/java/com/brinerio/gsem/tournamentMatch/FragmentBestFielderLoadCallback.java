/*
 * Fills FragmentBestFielder's team list from the reply and refreshes its adapter.
 */
package com.brinerio.gsem.tournamentMatch;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.tournament.TeamDetails;

import org.json.JSONArray;
import org.json.JSONObject;

class FragmentBestFielderLoadCallback implements ResponseListener {
  final FragmentBestFielder fielder;

  FragmentBestFielderLoadCallback(FragmentBestFielder fielder) {
    this.fielder = fielder;
  }

  @Override
  public void onMessage(String m) {
  }

  @Override
  public void onSuccess(JSONObject response) {
    try {
      JSONArray data = response.getJSONArray("XSCData");
      JSONObject teamObj;
      // An empty TeamDetails goes in ahead of the fetched teams. The list is not cleared here, so
      // each successful reply appends again.
      fielder.teams.add(new TeamDetails(new JSONObject()));
      for (int i = 0; i < data.length(); i++) {
        teamObj = data.getJSONObject(i);
        fielder.teams.add(new TeamDetails(teamObj));
      }
      fielder.teamAdapter.notifyDataSetChanged();
      // Reached only after every row parsed; on an exception the filter keeps its previous state.
      fielder.filter.setEnabled(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(String e) {
  }
}
