/*
 * Relays MatchDetailsViewFragment events to a SearchActivity. Match selection refreshes the
 * search, a challenge request goes on with its match id, position and required players, a position
 * choice hides the page loader, and dismissal does nothing.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;

class SearchPageCallback implements MatchDetailsViewFragment.MatchDetailsListener {
    final SearchActivity activity;

    SearchPageCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChallengeRequested(int matchId, int position, int requiredPlayers) {
        activity.onMatchSelected(matchId, position, requiredPlayers);
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onMatchSelected(int position) {
        activity.refreshSearch(position);
    }

    @Override
    public void onPositionSelected(String position) {
        activity.pageLoading.setVisibility(View.GONE);
    }
}
