/*
 * Clears the search loading state, not the end-of-list one, on every outcome. On success it hands
 * the response to populateSearchResults. Message and error replies show nothing.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class SearchStatusCallback implements ResponseListener {
    final SearchFragment searchFragment;

    SearchStatusCallback(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onMessage(String message) {
        searchFragment.setSearchLoading(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        searchFragment.setSearchLoading(false);
        // No status field is checked here, so any body reaching onSuccess is handed to
        // populateSearchResults.
        searchFragment.populateSearchResults(response);
    }

    @Override
    public void onError(String message) {
        searchFragment.setSearchLoading(false);
    }
}
