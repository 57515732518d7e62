/*
 * Handles the reply to an exit-match request from SearchFragment: every outcome ends the search
 * loading state, and success also confirms with a toast and reopens the match's details.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class ExitMatchCallback implements ResponseListener {
    final SearchFragment fragment;
    final int matchId;

    ExitMatchCallback(SearchFragment fragment, int matchId) {
        this.fragment = fragment;
        this.matchId = matchId;
    }

    @Override
    public void onMessage(String message) {
        fragment.setSearchLoading(false);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Any exception raised while updating the UI is caught and its message is shown as a toast
        // instead of propagating.
        try {
            fragment.setSearchLoading(false);
            fragment.showToast("Exited from Match successfully");
            fragment.showMatchDetails(matchId);
        } catch (Exception e) {
            fragment.showToast(e.getMessage());
        }
    }

    @Override
    public void onError(String message) {
        fragment.setSearchLoading(false);
    }
}
