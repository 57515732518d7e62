/*
 * Loads the team list for FragmentMostValuablePlayer's filter from the API reply and enables the
 * filter once the list is built. Error and message replies are ignored, so the filter keeps
 * whatever enabled state it had before.
 */
package com.brinerio.gsem.tournamentMatch;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.tournament.TeamDetails;

import org.json.JSONArray;
import org.json.JSONObject;

class PlayerListCallback implements ResponseListener {
  final FragmentMostValuablePlayer playerFragment;

  PlayerListCallback(FragmentMostValuablePlayer playerFragment) {
    this.playerFragment = playerFragment;
  }

  @Override
  public void onError(String message) {
  }

  @Override
  public void onMessage(String message) {
  }

  @Override
  public void onSuccess(JSONObject response) {
    try {
      JSONArray teamArray = response.getJSONArray("XSCData");
      // An entry built from an empty JSONObject is added ahead of the server's teams, so server
      // team i lands at index i + 1.
      this.playerFragment.teams.add(new TeamDetails(new JSONObject()));
      int index = 0;
      // Teams are appended without clearing the list, so a second successful reply adds another
      // leading entry and repeats every team.
      while (index < teamArray.length()) {
        this.playerFragment.teams.add(new TeamDetails(teamArray.getJSONObject(index)));
        index++;
      }

      this.playerFragment.teamAdapter.notifyDataSetChanged();
      this.playerFragment.filter.setEnabled(true);
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }
}
