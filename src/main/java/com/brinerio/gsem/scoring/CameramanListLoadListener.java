/*
 * Fills LiveCameraManFragment's player list from the XSCData.PLAYERS array, skipping user ids
 * already seen. It marks the preselected user as selected and records that player's index, then
 * refreshes the adapter once; any parsing error is shown as a toast.
 */
package com.brinerio.gsem.scoring;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;

import org.json.JSONArray;
import org.json.JSONObject;

class CameramanListLoadListener implements ResponseListener {
  final LiveCameraManFragment fragment;

  CameramanListLoadListener(LiveCameraManFragment fragment) {
    this.fragment = fragment;
  }

  public void onError(String error) {
  }

  public void onMessage(String message) {
  }

  public void onSuccess(JSONObject response) {
    try {
      // Only the id set is cleared here, not players, so ids from an earlier load no longer block
      // entries.
      this.fragment.playerNames.clear();
      JSONArray playerArray = response.getJSONObject("XSCData").getJSONArray("PLAYERS");
      int i = 0;
      while (i < playerArray.length()) {
        JSONObject jsonObject = playerArray.getJSONObject(i);
        Player player = new Player();
        player.setFullName(jsonObject.getString("FULL_NAME"));
        player.setImageUrl(jsonObject.getString("IMAGE_URL"));
        player.setUserId(jsonObject.getInt("USER_ID"));
        player.setPlayerId(jsonObject.getInt("PLAYER_ID"));
        // The dedup key is the user id as text, e.g. USER_ID 42 is stored as "42".
        if (!this.fragment.playerNames.contains("" + player.getUserId())) {
          // "0" means nothing preselected; the index is players.size() before the add, i.e. the
          // position this player is about to take.
          if (!this.fragment.selectedPlayerId.equals("0") && this.fragment.selectedPlayerId.equals("" + player.getUserId())) {
            player.setSelected(true);
            this.fragment.selectedIndex = this.fragment.players.size();
          } else
            player.setSelected(false);
          this.fragment.players.add(player);
          this.fragment.playerNames.add("" + player.getUserId());
        }
        i++;
      }
      this.fragment.playerAdapter.notifyDataSetChanged();
      return;
    } catch (Exception ex) {
      Toast.makeText(this.fragment.getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
      return;
    }
  }
}
