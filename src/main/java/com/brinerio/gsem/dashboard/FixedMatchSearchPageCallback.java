package com.brinerio.gsem.dashboard;

/**
 * Same forwarding as SearchPageCallback: progress refreshes the search, a result selects a match,
 * and finish hides the spinner.
 */
class FixedMatchSearchPageCallback implements MatchDetailsViewFragment.MatchDetailsListener {
    final SearchActivity activity;

    FixedMatchSearchPageCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onMatchSelected(int i) {
        activity.refreshSearch(i);
    }

    @Override
    public void onChallengeRequested(int i, int j, int k) {
        activity.onMatchSelected(i, j, k);
    }

    @Override
    public void onPositionSelected(String s) {
        // The spinner is hidden regardless of the finish string.
        activity.pageLoading.setVisibility(8);
    }
}
