/*
 * Implements the full-scorecard listener with both callbacks left empty, so loading or dismissing
 * the scorecard triggers nothing in the adapter it holds.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.gsem.scoring.LiveMatchFullScoreCardFragment;

class ScoreCardListener implements LiveMatchFullScoreCardFragment.FullScoreListener {
    final LiveMatchesAdapter host;

    ScoreCardListener(LiveMatchesAdapter liveMatchesAdapter) {
        this.host = liveMatchesAdapter;
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onDismissed() {
    }
}
