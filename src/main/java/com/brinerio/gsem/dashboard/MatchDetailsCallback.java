package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * Handles the match-details response. Every outcome clears the loading state, and only a success
 * passes data on.
 */
class MatchDetailsCallback implements ResponseListener {
    final MatchDetailsViewFragment fragment;

    MatchDetailsCallback(MatchDetailsViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        fragment.setLoading(false);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        fragment.setLoading(false);
        fragment.loadMatchDetails(jsonObject);
    }

    @Override
    public void onError(String message) {
        fragment.setLoading(false);
    }
}
