/*
 * Handles the player-list reply for the replace-player fragment. Every outcome hides the progress
 * indicator. A success turns each entry of the XSCData array into a Player and appends it to the
 * fragment's shared players list, unless its id is already recorded in playerNames. Errors and
 * parse failures appear as a toast.
 */
package com.brinerio.gsem.replaceplayer;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;

import org.json.JSONArray;
import org.json.JSONObject;

class PlayerListCallback implements ResponseListener {
    final ReplacePlayerFragment fragment;

    PlayerListCallback(ReplacePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        fragment.setProgressVisible(false);
        fragment.showToast("Invalid response " + message);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            fragment.setProgressVisible(false);
            JSONArray playersList = response.getJSONArray("XSCData");
            if (playersList.length() > 0) {
                for (int i = 0; i < playersList.length(); i++) {
                    Player player = new Player(playersList.getJSONObject(i));
                    // The ball count is the entry's position within this reply, so the first entry
                    // gets 0 even when earlier pages were loaded.
                    player.setBallCount(i);
                    if (fragment.selectedPlayerId == player.getPlayerId())
                        player.setSelected(true);
                    // playerNames stores ids as strings, so repeated loads skip known players; for
                    // example, ids 5,7 followed by 7,9 leave 5,7,9 in the list.
                    if (!fragment.playerNames.contains("" + player.getPlayerId())) {
                        fragment.players.add(player);
                        fragment.playerNames.add("" + player.getPlayerId());
                    }

                }
            }
            // Runs even when the array is empty or every entry was a duplicate.
            fragment.adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            fragment.showToast(ex.getMessage());
            fragment.setProgressVisible(false);
        }
    }

    @Override
    public void onError(String error) {
        fragment.setProgressVisible(false);
        fragment.showToast("Invalid response " + error);
    }
}
