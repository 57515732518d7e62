/*
 * Response listener that reloads ScoreActivity's match info when a request succeeds. Message and
 * error replies are only logged, so in those cases the screen is not refreshed.
 */
package com.brinerio.gsem.scoring;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * Reloads the match info once the request succeeds
 */
class MatchInfoCallback implements ResponseListener {
    
    private final ScoreActivity activity;
    
    MatchInfoCallback(ScoreActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onMessage(String result) {
        Log.e("onError", "result" + result);
    }
    
    @Override
    public void onSuccess(JSONObject result) {
        // An exception from loadMatchInfo is printed and swallowed here, so it never reaches the
        // request layer.
        try {
            activity.loadMatchInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onError(String result) {
        Log.e("onFail", "result" + result);
    }
}
