/*
 * Forwards a leaderboard player tap to the fragment's onItemClicked, passing the tapped adapter
 * position unchanged.
 */
package com.brinerio.gsem.tournament;

class LeaderBoardItemListener implements LeaderBoardPlayersDetailsAdapter.LeaderBoardClickListener {
  final TournamentLeaderBoardFragment fragment;

  LeaderBoardItemListener(TournamentLeaderBoardFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPlayerClick(int position) {
    fragment.onItemClicked(position);
  }
}
