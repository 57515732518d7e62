/*
 * Item-click callback for BestFoursAdapter that accepts clicks and does nothing with them; the
 * stored fragment reference is never read.
 */
package com.brinerio.gsem.tournamentMatch;

class LeaderBoardEmptyListener implements BestFoursAdapter.BestFoursClickListener {
    final FragmentLeaderBoardFour leaderBoardFragment;

    LeaderBoardEmptyListener(FragmentLeaderBoardFour leaderBoardFragment) {
        this.leaderBoardFragment = leaderBoardFragment;
    }

    @Override
    public void onItemClick(int position) {

    }
}
