/*
 * Forwards MatchDetailsViewFragment events to a SearchActivity. Selecting a match refreshes the
 * search at that position, and a challenge request is passed on with its match id, position and
 * required players. Choosing a position hides the activity's page loader, and dismissal does
 * nothing.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;

class FixedMatchSearchPageCallback implements MatchDetailsViewFragment.MatchDetailsListener {
    final SearchActivity activity;

    FixedMatchSearchPageCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onMatchSelected(int position) {
        activity.refreshSearch(position);
    }

    @Override
    public void onChallengeRequested(int matchId, int position, int requiredPlayers) {
        activity.onMatchSelected(matchId, position, requiredPlayers);
    }

    @Override
    public void onPositionSelected(String position) {
        activity.pageLoading.setVisibility(View.GONE);
    }
}
