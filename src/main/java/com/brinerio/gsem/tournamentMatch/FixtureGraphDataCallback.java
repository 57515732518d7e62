package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

/**
 * Passes the XSCData object of a fixture-graph response to the fragment. Messages and errors
 * take the loading cover down.
 */
class FixtureGraphDataCallback implements ResponseListener {
    final FixtureGraphFragment fragment;

    FixtureGraphDataCallback(FixtureGraphFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String errMessage) {
        fragment.graphLoad.setVisibility(View.GONE);
    }


    @Override
    public void onSuccess(JSONObject jsonResult) throws JSONException {
        // Throws JSONException if XSCData is missing or not an object, so applyFixtureJson is not
        // called.
        JSONObject json = jsonResult.getJSONObject("XSCData");
        fragment.applyFixtureJson(json);
    }

    @Override
    public void onError(String errFlag) {
        fragment.graphLoad.setVisibility(View.GONE);
    }
}
