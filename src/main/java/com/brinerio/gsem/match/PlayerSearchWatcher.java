/*
 * Restarts the player search of the add-team fragment on each text change. onTextChanged cancels
 * requests queued under the fragment's requestTag, then stores the text as playerSearchKey, shows
 * the player list, sets playerListFirstLoad and calls loadPlayers. The other two callbacks do
 * nothing.
 */
package com.brinerio.gsem.match;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brinerio.gsem.helpers.RequestManager;

class PlayerSearchWatcher implements TextWatcher {
  final TournamentAddTeamFrag fragment;

  PlayerSearchWatcher(TournamentAddTeamFrag fragment) {
    this.fragment = fragment;
  }

  @Override
  public void afterTextChanged(Editable editable) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // drop pending requests before searching again
    RequestManager.getInstance(fragment.getActivity()).getRequestQueue().cancelAll(fragment.requestTag);

    fragment.playerSearchKey = String.valueOf(s);
    fragment.playerListLayout.setVisibility(View.VISIBLE);
    fragment.playerListFirstLoad = true;
    fragment.loadPlayers();
  }
}
