package com.brinerio.gsem.dashboard;

import android.view.View;

/**
 * Forwards the details-sheet events of a completed match to SearchActivity.
 */
class MatchCompletedCallback implements MatchDetailsViewFragment.MatchDetailsListener {
    final SearchActivity activity;

    MatchCompletedCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMatchSelected(int matchId) {
        activity.refreshSearch(matchId);
    }

    @Override
    public void onPositionSelected(String position) {
        // The page spinner is hidden when the sheet closes.
        activity.pageLoading.setVisibility(View.GONE);
    }

    @Override
    public void onChallengeRequested(int matchId, int position, int teamPlayerCount) {
        activity.onMatchSelected(matchId, position, teamPlayerCount);
    }

    @Override
    public void onDismissed() {
    }
}
