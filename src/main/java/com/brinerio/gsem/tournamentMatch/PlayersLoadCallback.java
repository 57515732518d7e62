/*
 * Fills ManOfMatchFragment's players list from the get-match-players reply and redraws the
 * adapter; message and error replies are ignored.
 */
package com.brinerio.gsem.tournamentMatch;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;

import org.json.JSONArray;
import org.json.JSONObject;

class PlayersLoadCallback implements ResponseListener {
    final ManOfMatchFragment hostFragment;

    PlayersLoadCallback(ManOfMatchFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    public void onMessage(String result) {

    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            // The list is cleared before parsing, so a failure partway leaves only the players
            // read so far, with no redraw.
            hostFragment.players.clear();
            JSONObject jsonObject = result.getJSONObject("XSCData");
            JSONArray playersArray = jsonObject.getJSONArray("PLAYERS");
            for (int i = 0; i < playersArray.length(); i++) {
                JSONObject playerObject = playersArray.getJSONObject(i);
                Player player = new Player();
                player.setFullName(playerObject.getString("FULL_NAME"));
                player.setImageUrl(playerObject.getString("IMAGE_URL"));
                player.setUserId(playerObject.getInt("USER_ID"));
                player.setPlayerId(playerObject.getInt("PLAYER_ID"));
                // Selection survives a reload because ids are compared as strings, for example
                // user id 42 against "42".
                if (hostFragment.selectedPlayerIds.contains(player.getUserId() + "")) {
                    player.setSelected(true);
                } else {
                    player.setSelected(false);

                }
                hostFragment.players.add(player);
            }
            hostFragment.playerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any failure while parsing, such as a missing key, is shown to the user as its
            // exception message.
            Toast.makeText(hostFragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String result) {

    }
}
