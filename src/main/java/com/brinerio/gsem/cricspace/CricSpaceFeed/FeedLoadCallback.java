/*
 * Receives the result of a feed request for the fragment: success hands the XSCData object to
 * handlePostsResponse, while a message or an error only clears the fragment's isLoading flag.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class FeedLoadCallback implements ResponseListener {
    final CricspaceFeedsFragment cricspaceFeedsFragment;

    FeedLoadCallback(CricspaceFeedsFragment cricspaceFeedsFragment) {
        this.cricspaceFeedsFragment = cricspaceFeedsFragment;
    }

    @Override
    public void onMessage(String message) {
        this.cricspaceFeedsFragment.isLoading = false;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // isLoading is not cleared on this path; if XSCData is missing, the JSONException is
            // only printed.
            this.cricspaceFeedsFragment.handlePostsResponse(response.getJSONObject("XSCData"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {
        this.cricspaceFeedsFragment.isLoading = false;
    }
}
