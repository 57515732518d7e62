/*
 * Fills the best-bowler team spinner from the XSCData array, storing each TEAM_ID and TEAM_NAME in
 * a FixtureGroup. The id goes into count, where BestBowlerSpinnerListener reads it back. It clears
 * the player list, appends the teams to teamList, and refreshes both the spinner and players
 * adapters.
 */
package com.brinerio.gsem.tournamentMatch;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class BestBowlerTeamsCallback implements ResponseListener {

    final BestBowlerFragment fragment;

    BestBowlerTeamsCallback(BestBowlerFragment bestBowlerFragment) {

        this.fragment = bestBowlerFragment;
    }

    @Override
    public void onMessage(String message) {

        Log.e("onError", "result" + message);
    }

    @Override
    public void onSuccess(JSONObject successObject) {



        // Players are cleared before parsing, so the players adapter is refreshed with an empty
        // list whatever the response holds.
        this.fragment.playerList.clear();
        try {
            JSONArray jsonArray = successObject.getJSONArray("XSCData");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject options = jsonArray.getJSONObject(i);

                FixtureGroup group = new FixtureGroup();


                group.setCount(options.getInt("TEAM_ID"));
                group.setName(options.getString("TEAM_NAME"));

                // Teams are appended to teamList as it stands. If parsing fails partway, the teams
                // already added stay, and both adapters are still notified.
                this.fragment.teamList.add(group);


            }
        } catch (Exception e) {

        }

        this.fragment.teamSpinnerAdapter.notifyDataSetChanged();
        this.fragment.playersAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError(String messageObject) {

        Log.e("onFail", "result" + messageObject);
    }
}
