/*
 * Handles the server reply that fills a wagon wheel filter screen. On success it sets the two team
 * names and stores each team's match-team id as a filter value, then appends the players and
 * refreshes the player adapter. Each callback, including messages, errors and parse failures, ends
 * by hiding the progress bar and showing the main layout.
 */
package com.brinerio.gsem.scoring;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;

import org.json.JSONArray;
import org.json.JSONObject;

class MatchDetailsCallback implements ResponseListener {
    final WagonWheelFilterFragment fragment;

    MatchDetailsCallback(WagonWheelFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        fragment.mainLayout.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONObject xscData = response.getJSONObject("XSCData");
            JSONArray teamList = xscData.getJSONArray("TEAM_LIST");
            // TEAM_LIST needs at least two entries. Otherwise the exception is logged and the
            // layout is shown without the remaining data.
            JSONObject teamA = teamList.getJSONObject(0);
            JSONObject teamB = teamList.getJSONObject(1);
            fragment.teamAName.setText(teamA.getString("TEAM_NAME"));
            fragment.teamBName.setText(teamB.getString("TEAM_NAME"));
            fragment.teamAFilterValue = teamA.getString("MATCH_TEAM_ID");
            fragment.teamBFilterValue = teamB.getString("MATCH_TEAM_ID");
            JSONArray playerList = xscData.getJSONArray("PLAYER_LIST");
            for (int i = 0; i < playerList.length(); i++) {
                JSONObject playerObject = playerList.getJSONObject(i);
                Player player = new Player(playerObject);
                // The ball count is set to the player's position in PLAYER_LIST, so the first
                // player gets 0 and the third gets 2.
                player.setBallCount(i);
                // Players are appended to the fragment's existing list, which this callback does
                // not clear first.
                fragment.players.add(player);
            }
            // The adapter is notified once, after the whole list has been added.
            fragment.playerAdapter.notifyDataSetChanged();
            fragment.mainLayout.setVisibility(View.VISIBLE);
            fragment.progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            // Fields set before the failure keep their new values, for example the team names when
            // PLAYER_LIST is missing.
            Log.e("error =", e.toString());
            fragment.mainLayout.setVisibility(View.VISIBLE);
            fragment.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String message) {
        fragment.mainLayout.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.GONE);
    }
}
