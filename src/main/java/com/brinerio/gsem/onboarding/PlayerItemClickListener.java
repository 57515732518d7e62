/*
 * Passes each player-row tap from NearPlayerAdapter to InvitePlayersFragment.togglePlayer, with
 * the row's adapter position unchanged.
 */
package com.brinerio.gsem.onboarding;

import com.brinerio.gsem.adapters.NearPlayerAdapter;

class PlayerItemClickListener implements NearPlayerAdapter.PlayerClickListener {
  final InvitePlayersFragment fragment;

  PlayerItemClickListener(InvitePlayersFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPlayerClick(int pos) {
    fragment.togglePlayer(pos);
  }
}
