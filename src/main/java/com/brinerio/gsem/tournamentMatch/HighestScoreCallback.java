package com.brinerio.gsem.tournamentMatch;

/**
 * Clicks on a player rank row do nothing.
 */
class HighestScoreCallback implements  PlayerRankAdapter.PlayerRankClickListener{
    final FragmentHighestScore fragment;

    HighestScoreCallback(FragmentHighestScore highestScoreFragment) {
        fragment = highestScoreFragment;
    }

    @Override
    public void onPlayerClick(int pos) {

    }

}
