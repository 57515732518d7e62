/*
 * Handles the server reply to a fixture submission for CustomFixturesFragment. On success it
 * cancels the fragment's dialog and reloads the fixtures; message and error replies are only
 * logged.
 */
package com.brinerio.gsem.tournamentMatch;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class FixtureSubmitCallback implements ResponseListener {
    final CustomFixturesFragment fragment;

    FixtureSubmitCallback(CustomFixturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String result) {
        Log.e("onError", "result" + result);
    }

    @Override
    public void onSuccess(JSONObject result) {
        fragment.dialog.cancel();
        fragment.fetchFixtures();
    }

    @Override
    public void onError(String result) {
        Log.e("onFail", "result" + result);
    }
}
