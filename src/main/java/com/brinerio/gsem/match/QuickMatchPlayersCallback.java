/*
 * Turns a player search reply into the rows of a QuickMatchFrag's player list, leaving out players
 * who are already selected. Every step reads or writes the fragment's fields directly:
 * searchResults, selectedPlayers, the three resultPlayer fields, the adapter and two views. Error
 * and message replies are only logged and leave the list as it was.
 */
package com.brinerio.gsem.match;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.scoring.ScorePlayer;

import org.json.JSONArray;
import org.json.JSONObject;

class QuickMatchPlayersCallback implements ResponseListener{
    final QuickMatchFrag fragment;

    QuickMatchPlayersCallback(QuickMatchFrag frag) {
        fragment = frag;
    }

    /**
     * The list is cleared and the adapter refreshed first, so old rows disappear even if parsing
     * fails below.
     */
    @Override
    public void onSuccess(JSONObject response) {
        try {
            fragment.searchResults.clear();
            fragment.playerAdapter.notifyDataSetChanged();
            JSONArray teamDetails = response.getJSONArray("XSCData");
            if (teamDetails.length() > 0) {
                for (int i = 0; i < teamDetails.length(); i++) {
                    JSONObject c = teamDetails.getJSONObject(i);
                    // The fragment's resultPlayer fields are overwritten for each entry, so after
                    // the loop they hold the values of the last entry in the array, even when that
                    // player was skipped.
                    fragment.resultPlayerId = c.getInt("PLAYER_ID");
                    fragment.resultPlayerName = c.getString("FULL_NAME");
                    fragment.resultPlayerImageUrl = c.getString("IMAGE_URL");
                    boolean playerAlreadyExists = false;
                    // Linear scan by player id. For example, if selectedPlayers holds player 7, a
                    // reply with ids 5 and 7 adds only player 5.
                    for (int j = 0; j < fragment.selectedPlayers.size(); j++) {
                        if (fragment.resultPlayerId == fragment.selectedPlayers.get(j).getPlayerId()) {
                            playerAlreadyExists = true;
                            break;
                        }
                    }
                    if (!playerAlreadyExists) {
                        fragment.searchResults.add(new ScorePlayer(
                                fragment.resultPlayerId, fragment.resultPlayerName, fragment.resultPlayerImageUrl));
                    }
                }
                // When every returned player is already selected, the list is empty, and the "no
                // players" view is shown just as it is for an empty array.
                if (fragment.searchResults.size() > 0) {
                    fragment.noPlayersFound.setVisibility(View.GONE);
                    fragment.playerListRecycler.setVisibility(View.VISIBLE);
                }
                else{
                    fragment.noPlayersFound.setVisibility(View.VISIBLE);
                    fragment.playerListRecycler.setVisibility(View.GONE);
                }
            }
            else{
                fragment.noPlayersFound.setVisibility(View.VISIBLE);
                fragment.playerListRecycler.setVisibility(View.GONE);
            }
            fragment.playerAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only logs the text; the list and the views keep their state.
     */
    @Override
    public void onError(String result) {
        Log.e("onFail", "result"+result);
    }

    @Override
    public void onMessage(String result) {
        Log.e("onError", "result"+result);
    }
}
