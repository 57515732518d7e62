/*
 * Receives player-rank clicks for FragmentHighestScore; onPlayerClick has an empty body, so a
 * click has no effect.
 */
package com.brinerio.gsem.tournamentMatch;

class HighestScorePlayerClickListener implements  PlayerRankAdapter.PlayerRankClickListener{
    final FragmentHighestScore fragment;

    HighestScorePlayerClickListener(FragmentHighestScore highestScoreFragment) {
        fragment = highestScoreFragment;
    }

    @Override
    public void onPlayerClick(int pos) {

    }

}
