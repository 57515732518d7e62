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
            // Players are read from XSCData.PLAYERS. A reply without them throws before the list
            // is cleared, so the old players stay.
            JSONArray jsonArray = successObject.getJSONObject("XSCData").getJSONArray("PLAYERS");
            this.fragment.playerList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                BestBowlerFragment bestBowlerFragment = this.fragment;
                bestBowlerFragment.filterText = jsonObject.getString("FULL_NAME");
                bestBowlerFragment = this.fragment;
                bestBowlerFragment.selectedTeamId = jsonObject.getInt("USER_ID");
                bestBowlerFragment = this.fragment;
                bestBowlerFragment.playerName = jsonObject.getString("IMAGE_URL");

                bestBowlerFragment = this.fragment;
                bestBowlerFragment.playerList.add(new PlayerScoreCard(bestBowlerFragment.filterText, bestBowlerFragment.selectedTeamId, bestBowlerFragment.playerName));

            }
        } catch (Exception e) {

        }
        // Refreshed even after a parse failure; players added before the failure remain.
        this.fragment.playersAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError(String messageObject) {
        Log.e("onFail", "result" + messageObject);
    }
}
