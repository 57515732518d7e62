/*
 * Turns each edit of the team B search field into a player lookup on ReMatchChooseTeamBFragment,
 * and cancels lookups still pending under the fragment's trackingTag first.
 */
package com.brinerio.gsem.rematch;

import android.text.Editable;
import android.text.TextWatcher;

import com.brinerio.gsem.helpers.RequestManager;

class ReMatchSearchWatcher implements TextWatcher {
  final ReMatchChooseTeamBFragment fragment;

  ReMatchSearchWatcher(ReMatchChooseTeamBFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Pending searches are cancelled on every change, clearing the field included, so an older
    // search's reply cannot replace this one's.
    RequestManager.getInstance(fragment.getActivity()).getRequestQueue().cancelAll(fragment.trackingTag);
    fragment.playerName = String.valueOf(s);
    // With a team size of 1 the query goes to searchPlayers along with the fragment's step; any
    // other size goes to loadOtherPlayers by name.
    if (fragment.teamSize == 1) {
      fragment.searchPlayers(fragment.playerName, fragment.teamSize, fragment.step, "search");
    } else {
      fragment.loadOtherPlayers(fragment.playerName, "search");
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
