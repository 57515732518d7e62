/*
 * Delivers the reply of a match-details request to MatchDetailsViewFragment: the progress
 * indicator is hidden on every outcome, and only a successful reply's JSON is passed on to
 * populateMatchDetails.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class MatchDetailsCallback implements ResponseListener {
    final MatchDetailsViewFragment fragment;

    MatchDetailsCallback(MatchDetailsViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        fragment.showProgress(false);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        fragment.showProgress(false);
        fragment.populateMatchDetails(jsonObject);
    }

    @Override
    public void onError(String message) {
        fragment.showProgress(false);
    }
}
