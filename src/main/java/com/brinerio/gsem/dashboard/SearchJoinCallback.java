/*
 * Handles the join-match reply from the search screen. Every outcome clears the search loading
 * state. Only success shows a confirmation toast and opens the joined match.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class SearchJoinCallback implements ResponseListener {
    final SearchFragment searchFragment;
    final int matchId;

    SearchJoinCallback(SearchFragment searchFragment, int matchId) {
        this.searchFragment = searchFragment;
        this.matchId = matchId;
    }

    @Override
    public void onMessage(String message) {
        searchFragment.setSearchLoading(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        searchFragment.setSearchLoading(false);
        searchFragment.showToast("Match joined successfully");
        // The response body is not read. The id stored at construction picks the match to show.
        searchFragment.showMatchDetails(matchId);
    }

    @Override
    public void onError(String message) {
        searchFragment.setSearchLoading(false);
    }
}
