/*
 * Builds Player objects from the PLAYERS array and adds them to the camera-man fragment's list. It
 * marks the one whose id matches selectedPlayerId and records its index, then refreshes the
 * adapter.
 */
package com.brinerio.gsem.scoring;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PlayerListListener implements ResponseListener {
    final LiveCameraManFragment fragment;

    PlayerListListener(LiveCameraManFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) throws JSONException {
        JSONObject xscData = response.getJSONObject("XSCData");
        JSONArray players = xscData.getJSONArray("PLAYERS");

        try {
            for (int i = 0; i < players.length(); i++) {
                JSONObject playerJson = players.getJSONObject(i);
                Player player = new Player();
                player.setUserId(playerJson.getInt("USER_ID"));
                player.setImageUrl(playerJson.getString("IMAGE_URL"));
                player.setFullName(playerJson.getString("FULL_NAME"));

                // "0" means nothing is selected. Otherwise the ids are compared as strings:
                // selectedPlayerId "42" matches USER_ID 42. If ids repeat, selectedIndex keeps the
                // last match.
                if (!fragment.selectedPlayerId.equals("0") && fragment.selectedPlayerId.equals("" + player.getUserId())) {
                    player.setSelected(true);
                    fragment.selectedIndex = i;
                } else
                    player.setSelected(false);

                // Appends to fragment.players; this listener does not clear the list first.
                fragment.players.add(player);
            }
        } catch (Exception e) {
            // A bad entry stops the loop here; players added before it stay in the list.
            e.printStackTrace();
        }

        // Runs even after a parse failure inside the loop, so any players already added are shown.
        fragment.playerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessage(String result) {

    }

    @Override
    public void onError(String result) {

    }
}
