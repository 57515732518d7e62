/*
 * Ends a refresh request for ScoreActivity. Every reply hides the loading view, and only a success
 * also clears the cached match and reloads the match info.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * Reloads the match info once the request succeeds
 */
class RefreshCallback implements ResponseListener {
    
    private final ScoreActivity activity;
    
    RefreshCallback(ScoreActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onMessage(String result) {
        activity.pageLoading.setVisibility(View.GONE);
    }
    
    @Override
    public void onSuccess(JSONObject result) {
        activity.pageLoading.setVisibility(View.GONE);
        try {
            // The cache is cleared before the reload, the same order MatchStatusCallback and the
            // undo listener use.
            activity.clearMatchCache();
            activity.loadMatchInfo();
        } catch (Exception e) {
            // An exception from either call is shown as a toast using the application context.
            Toast.makeText(activity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public void onError(String result) {
        activity.pageLoading.setVisibility(View.GONE);
    }
}
