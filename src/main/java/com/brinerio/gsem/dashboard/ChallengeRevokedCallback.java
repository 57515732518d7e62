/*
 * Handles the reply to a challenge-revoke request made from SearchFragment: every outcome clears
 * the search loading state, and only success also shows a toast and opens the details of the match
 * given at construction.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class ChallengeRevokedCallback implements ResponseListener {
    final SearchFragment fragment;
    final int matchId;

    ChallengeRevokedCallback(SearchFragment fragment, int matchId) {
        this.fragment = fragment;
        this.matchId = matchId;
    }

    @Override
    public void onMessage(String message) {
        fragment.setSearchLoading(false);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        fragment.setSearchLoading(false);
        fragment.showToast("challenge revoked");
        fragment.showMatchDetails(matchId);
    }

    @Override
    public void onError(String message) {
        fragment.setSearchLoading(false);
    }
}
