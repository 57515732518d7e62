/*
 * Rebuilds the broadcaster fragment's player list from a successful reply. It empties players,
 * sets requiredCount to 1, and creates a Player for each PLAYERS entry. An entry is marked
 * selected when its user id is already in selectedUserIds. The adapter is then redrawn.
 */
package com.brinerio.gsem.scoring;

import android.widget.Toast;

import com.brinerio.gsem.model.Player;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback for loading players into broadcast fragment
 */
class PlayersLoadCallback implements ResponseListener {
    
    private final LiveBroadCasterFragment fragment;

    PlayersLoadCallback(LiveBroadCasterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String result) {
        // Empty
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            // The list is cleared before parsing. A reply that fails partway leaves only the
            // players read so far, and the adapter is not notified.
            fragment.players.clear();
            JSONObject data = result.getJSONObject("XSCData");
            // Set to 1 on every load, which limits BroadCasterPlayerSelectListener to one new pick
            // at a time.
            fragment.requiredCount = 1;
            JSONArray players = data.getJSONArray("PLAYERS");
            for (int i = 0; i < players.length(); i++) {
                JSONObject playerObj = players.getJSONObject(i);
                Player player = new Player();
                player.setFullName(playerObj.getString("FULL_NAME"));
                player.setImageUrl(playerObj.getString("IMAGE_URL"));
                player.setUserId(playerObj.getInt("USER_ID"));
                player.setPlayerId(playerObj.getInt("PLAYER_ID"));

                // Selections survive a new search because they are restored by string user id:
                // user 42 is selected again if "42" was kept.
                if (fragment.selectedUserIds.contains("" + player.getUserId())) {
                    player.setSelected(true);
                } else {
                    player.setSelected(false);
                }

                fragment.players.add(player);
            }

            fragment.playerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any failure, such as a missing FULL_NAME, is shown as a toast with the exception
            // message.
            Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String result) {
        // Empty
    }
}
