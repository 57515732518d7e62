package com.brinerio.gsem.tournament;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

class PlayerListLoadCallback implements ResponseListener {
    final PlayerListDialogFragment fragment;

    PlayerListLoadCallback(PlayerListDialogFragment playerListDialogFragment) {
        this.fragment = playerListDialogFragment;
    }

    @Override
    public void onMessage(String message) {
        this.fragment.showProgress(false);
    }

    @Override
    public void onSuccess(JSONObject result) {
        // Progress is hidden on every outcome: message, success and error.
        this.fragment.showProgress(false);
        try {
            // Players are appended rather than replaced, so repeated loads add to the list. A
            // parse failure stops the loop and is logged. Players added before it stay and are
            // shown.
            JSONArray resultArray = result.getJSONObject("XSCData").getJSONArray("PLAYERS");
            for (int i = 0; i < resultArray.length(); i++) {
                JSONObject obj = resultArray.getJSONObject(i);
                Player temp = new Player(obj);
                this.fragment.players.add(temp);
            }
            fragment.playersAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("PlayerListLoadCallback", "Could not parse player list", e);
            fragment.playersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String error) {
        this.fragment.showProgress(false);
    }
}
