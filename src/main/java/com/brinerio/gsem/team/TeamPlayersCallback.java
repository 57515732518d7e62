/*
 * Appends the players from XSCData.PLAYERS to the fragment's list as PlayerScoreCard models and
 * refreshes the adapter. The progress bar is hidden in every outcome.
 */
package com.brinerio.gsem.team;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.scoring.PlayerScoreCard;

import org.json.JSONArray;
import org.json.JSONObject;

class TeamPlayersCallback implements ResponseListener {
  final TeamDetailFrag fragment;

  TeamPlayersCallback(TeamDetailFrag frag) {
    fragment = frag;
  }

  @Override
  public void onMessage(String result) {
    fragment.progressBar.setVisibility(View.GONE);
    Log.e("onError", "result" + result);
  }

  @Override
  public void onSuccess(JSONObject jsonObject) {
    Log.e("success", "json" + jsonObject);
    fragment.progressBar.setVisibility(View.GONE);
    try {
      // The list is not cleared first, so each successful response adds to what is already there.
      JSONArray dataArr = jsonObject.getJSONObject("XSCData").getJSONArray("PLAYERS");
      for (int k = 0; k < dataArr.length(); k++) {
        JSONObject playerObj = dataArr.getJSONObject(k);
        // These fragment fields are overwritten for each player, so after the loop they hold the
        // last player's values.
        fragment.address = playerObj.getString("ADDRESS");
        fragment.fullName = playerObj.getString("FULL_NAME");
        fragment.playerUserId = playerObj.getInt("USER_ID");
        fragment.imageUrl = playerObj.getString("IMAGE_URL");
        PlayerScoreCard model = new PlayerScoreCard(fragment.fullName, fragment.playerUserId, fragment.imageUrl, fragment.address);
        // setPlayerName receives the PLAYER_ID value.
        model.setPlayerName(playerObj.getString("PLAYER_ID"));
        fragment.players.add(model);
      }
      fragment.playerAdapter.notifyDataSetChanged();
    } catch (Exception ignored) {
    }
  }

  @Override
  public void onError(String result) {
    fragment.progressBar.setVisibility(View.GONE);
    Log.e("onFail", "result" + result);
  }
}
