/*
 * Supplies the click listener for bowler rows on the best-bowler leaderboard; the fragment
 * reference it keeps is not used by onItemClick.
 */
package com.brinerio.gsem.tournamentMatch;

class BestBowlerIndexListener implements BowlerAdapter.OnBowlerClickListener {
    final FragmentLeaderBoardBestBowler fragment;

    BestBowlerIndexListener(FragmentLeaderBoardBestBowler fragmentLeaderBoardBestBowler) {
        this.fragment = fragmentLeaderBoardBestBowler;
    }

    @Override
    public void onItemClick(int i) {
        // Clicks on bowler rows are ignored.
    }
}
