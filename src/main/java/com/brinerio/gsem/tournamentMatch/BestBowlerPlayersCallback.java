/*
 * Fills the best-bowler fragment's playerList from the PLAYERS array inside the XSCData object,
 * then refreshes the players adapter. For each player, FULL_NAME, USER_ID and IMAGE_URL are
 * written into the fragment's filterText, selectedTeamId and playerName fields and passed to a new
 * PlayerScoreCard. After the loop those fields hold the last player's values.
 */
package com.brinerio.gsem.tournamentMatch;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.scoring.PlayerScoreCard;

import org.json.JSONArray;
import org.json.JSONObject;

class BestBowlerPlayersCallback implements ResponseListener {

    final BestBowlerFragment fragment;

    BestBowlerPlayersCallback(BestBowlerFragment bestBowlerFragment) {

        this.fragment = bestBowlerFragment;
    }

    @Override
    public void onMessage(String message) {
        Log.e("onError", "result" + message);
    }

    @Override
    public void onSuccess(JSONObject successObject) {
        Log.e("success", "json" + successObject);
        try {
            JSONArray jsonArray = successObject.getJSONObject("XSCData").getJSONArray("PLAYERS");
            // The list is cleared only once the PLAYERS array has been found, so a response
            // without it leaves the previous players in place.
            this.fragment.playerList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                this.fragment.filterText = jsonObject.getString("FULL_NAME");
                this.fragment.selectedTeamId = jsonObject.getInt("USER_ID");
                this.fragment.playerName = jsonObject.getString("IMAGE_URL");

                this.fragment.playerList.add(new PlayerScoreCard(this.fragment.filterText, this.fragment.selectedTeamId, this.fragment.playerName));

            }
        } catch (Exception e) {

        }
        // The adapter is notified even after an exception, so it shows whatever players were added
        // before the failure.
        this.fragment.playersAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError(String messageObject) {
        Log.e("onFail", "result" + messageObject);
    }
}
