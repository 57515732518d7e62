/*
 * Handles the server reply to a live score update for ScoreActivity. Every outcome hides the page
 * loader. On success it copies the match status and the declare flag from "XSCData", then either
 * reloads the full match info or redraws the live score in place.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback for live score updates
 */
class BallUpdateListener implements ResponseListener {
    
    private final ScoreActivity activity;
    
    BallUpdateListener(ScoreActivity activity) {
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
            // The cache is cleared before any key is read, so it is cleared even when parsing
            // below throws.
            activity.clearMatchCache();
            JSONObject xscDat = result.getJSONObject("XSCData");
            activity.matchStatus = xscDat.getString("status_str");
            activity.canDeclare = xscDat.getString("can_match_declare");
            // A full reload is chosen when a wicket is pending or the status is anything but the
            // exact, case-sensitive string "LIVE".
            if (activity.isWicketSelected || !activity.matchStatus.equals("LIVE")) {
                activity.loadMatchInfo();
            } else {
                // Scoring state is reset before the new state, info and balls are applied, and the
                // switch to the live score comes last. "over_balls" is optional: without it no
                // overs are parsed.
                activity.resetScoringState();
                activity.applyMatchState(xscDat);
                activity.applyMatchInfo(xscDat);
                if (xscDat.has("over_balls")) {
                    JSONArray ballDat = xscDat.getJSONArray("over_balls");
                    activity.parseOvers(ballDat, true);
                }
                activity.finishToLiveScore();
            }
        } catch (Exception e) {
            // An exception from any step above is shown through showToast. If that also throws, a
            // plain Toast on the application context shows the second message.
            try {
                activity.showToast(e.getMessage());
            } catch (Exception e1) {
                Toast.makeText(activity.getApplicationContext(), e1.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    @Override
    public void onError(String result) {
        activity.pageLoading.setVisibility(View.GONE);
    }
}
