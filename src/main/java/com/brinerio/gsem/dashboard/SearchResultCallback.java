/*
 * Clears the end-of-list loading state on every outcome. On success it passes the whole response
 * to appendPlayers. Message and error replies end loading without showing anything.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class SearchResultCallback implements ResponseListener {

    final SearchFragment searchFragment;

    SearchResultCallback(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onMessage(String message) {
        searchFragment.setEndLoading(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        searchFragment.setEndLoading(false);
        // No status field is checked here, so any body reaching onSuccess is handed to
        // appendPlayers.
        searchFragment.appendPlayers(response);
    }

    @Override
    public void onError(String message) {
        searchFragment.setEndLoading(false);
    }
}
