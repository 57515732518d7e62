/*
 * Toggles a player's selection in BestBowlerFragment when a row is tapped, using the player's
 * retired flag as the selection mark that AwardSubmitListener later reads. Several players can be
 * flagged at once, and a second tap clears the flag. The fragment's subtitle and selected fields
 * always take the last tapped player's values, even when that tap cleared the flag.
 */
package com.brinerio.gsem.tournamentMatch;

import com.brinerio.gsem.scoring.PlayerScoreCard;

class BowlerRowSelectListener implements BestBowlerAdapter.BowlerSelectListener {
  final BestBowlerFragment fragment;

  BowlerRowSelectListener(BestBowlerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onBowlerSelected(final int position) {
    PlayerScoreCard player = this.fragment.playerList.get(position);
    this.fragment.subtitle = player.getPlayerId();
    this.fragment.selectedIndex = player.getFours();
    this.fragment.selectedTeamName = player.getTeamName();
    player.setRetired(!player.isRetired());
    this.fragment.playersAdapter.notifyDataSetChanged();
  }
}
