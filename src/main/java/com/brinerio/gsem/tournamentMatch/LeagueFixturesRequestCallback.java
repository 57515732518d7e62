/*
 * Response listener for a league fixtures request. On success it ignores the response body and has
 * the fragment load its fixtures again; errors and server messages are only logged.
 */
package com.brinerio.gsem.tournamentMatch;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class LeagueFixturesRequestCallback implements ResponseListener {
    final LeagueFixturesFragment fragment;

    LeagueFixturesRequestCallback(LeagueFixturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.fragment.loadFixtures();
    }

    @Override
    public void onError(String errorMessage) {
        // Neither failure path shows anything to the user or changes the fragment.
        Log.e("onFail", "result" + errorMessage);
    }

    @Override
    public void onMessage(String message) {
        Log.e("onError", "result" + message);
    }
}
