package com.brinerio.gsem.dashboard;

/**
 * Forwards match-details events to SearchActivity; onStart has no effect.
 */
class SearchPageCallback implements MatchDetailsViewFragment.MatchDetailsListener {
    final SearchActivity activity;

    SearchPageCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChallengeRequested(int i, int j, int k) {
        // The three ints are passed through unchanged and in the same order.
        activity.onMatchSelected(i, j, k);
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onMatchSelected(int i) {
        activity.refreshSearch(i);
    }

    @Override
    public void onPositionSelected(String s) {
        // The page spinner is hidden (GONE) whatever string is passed.
        activity.pageLoading.setVisibility(8);
    }
}
