/*
 * On a successful broadcast submission, adds the fragment's match id to the server reply and
 * passes it to the application's sendControllerSelected. It then notifies the fragment's
 * team-select listener. Message and error replies are ignored.
 */
package com.brinerio.gsem.scoring;

import com.brinerio.gsem.MyApp;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for broadcast match submission
 */
class MatchSubmitCallback implements ResponseListener {
    
    private final LiveBroadCasterFragment fragment;

    MatchSubmitCallback(LiveBroadCasterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String result) {
        // Empty
    }

    @Override
    public void onSuccess(JSONObject result) throws JSONException {
        // put overwrites any MATCH_ID the reply already carried.
        result.put("MATCH_ID", fragment.matchId);
        ((MyApp) fragment.getContext().getApplicationContext()).sendControllerSelected(result);
        fragment.teamSelectListener.onTeamSelect();
    }

    @Override
    public void onError(String result) {
        // Empty
    }
}
