/*
 * Feeds the PLAYERS array of a successful reply into ScoreActivity.parseBatsmen. Message and error
 * replies do nothing.
 */
package com.brinerio.gsem.scoring;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for loading match players
 */
class PlayersCallback implements ResponseListener {
    
    private final ScoreActivity activity;
    
    PlayersCallback(ScoreActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onMessage(String result) {
        // Empty
    }
    
    @Override
    public void onSuccess(JSONObject result) throws JSONException {
        // A reply without XSCData or PLAYERS throws a JSONException out of onSuccess. By contrast,
        // failures inside parseBatsmen are only printed.
        JSONArray dat = result.getJSONObject("XSCData").getJSONArray("PLAYERS");
        try {
            activity.parseBatsmen(dat);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onError(String result) {
        // Empty
    }
}
