/*
 * Turns a player-list response into InvitePlayersFragment's players list and re-marks players
 * whose ids are in selectedIds. Every outcome ends the loading state. A parse failure in onSuccess
 * shows the exception message and skips the empty-state refresh.
 */
package com.brinerio.gsem.onboarding;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Player;

import org.json.JSONArray;
import org.json.JSONObject;

class InvitePlayersResponseListener implements ResponseListener {
  final InvitePlayersFragment fragment;

  InvitePlayersResponseListener(InvitePlayersFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMessage(String message) {
    fragment.setLoading(false);
    fragment.showToast("Invalid response " + message);
    fragment.updateEmptyState();
  }

  @Override
  public void onSuccess(JSONObject response) {
    try {
      // The list is cleared first, so each response replaces the previous players instead of
      // appending to them.
      fragment.players.clear();
      fragment.setLoading(false);
      JSONArray playerArray = response.getJSONArray("XSCData");
      if (playerArray.length() > 0) {
        for (int i = 0; i < playerArray.length(); i++) {
          Player player = new Player(playerArray.getJSONObject(i));
          fragment.players.add(player);
        }
      }
      // Ids are compared as strings: a selected id "7" matches a player whose getPlayerId is 7,
      // because that id is joined to an empty string. The cost grows with selected ids times
      // players.
      for (int j = 0; j < fragment.selectedIds.size(); j++) {
        for (int i = 0; i < fragment.players.size(); i++) {
          if (fragment.selectedIds.get(j).equals("" + fragment.players.get(i).getPlayerId())) {
            fragment.players.get(i).setSelected(true);
          }
        }
      }
      fragment.updateEmptyState();
    } catch (Exception e) {
      fragment.showToast(e.getMessage());
    }
  }

  @Override
  public void onError(String message) {
    fragment.setLoading(false);
    fragment.showToast("Invalid response " + message);
    fragment.updateEmptyState();
  }
}
