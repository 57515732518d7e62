/*
 * Fills the team filter's list from XSCData and enables the filter control once parsing succeeds.
 * The message and error callbacks do nothing, so on failure the filter keeps whatever state it
 * had.
 */
package com.brinerio.gsem.tournamentMatch;

import org.json.JSONArray;
import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.tournament.TeamDetails;

class TeamFilterResponseHandler implements ResponseListener {
  final FragmentLeaderBoardBestBowler fragment;
  TeamFilterResponseHandler(FragmentLeaderBoardBestBowler fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMessage(String message) {

  }

  @Override
  public void onSuccess(JSONObject response) {
    try {
        JSONArray teamObject = response.getJSONArray("XSCData");

        // An empty TeamDetails goes first as a placeholder for index 0, which TeamListAdapter
        // renders as the all-teams row without reading it. The list is not cleared here, so each
        // success appends to it again.
        fragment.teams.add(new TeamDetails(new JSONObject()));

        for (int i = 0; i < teamObject.length(); i++) {
            JSONObject team = teamObject.getJSONObject(i);
            fragment.teams.add(new TeamDetails(team));
        }

        fragment.teamAdapter.notifyDataSetChanged();
        fragment.filter.setEnabled(true);
    }catch (Exception e){
        e.printStackTrace();
    }

  }

  @Override
  public void onError(String message) {

  }
}
