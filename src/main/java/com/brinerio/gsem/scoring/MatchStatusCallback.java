/*
 * Handles the server reply after a match-status change for ScoreActivity. All three outcomes hide
 * the loading view and re-enable the add-scores button. On success the code clears the cached
 * match and copies the status and declare flags from XSCData. It then either reloads the whole
 * match or rebuilds the live scoring state from this same reply. Both paths reset the dismissal
 * fields.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback for match status updates
 */
class MatchStatusCallback implements ResponseListener {
    
    private final ScoreActivity activity;
    
    MatchStatusCallback(ScoreActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onMessage(String result) {
        activity.pageLoading.setVisibility(View.GONE);
        activity.addScoresButton.setEnabled(true);
        activity.addScoresButton.setClickable(true);
    }
    
    @Override
    public void onSuccess(JSONObject result) {
        activity.pageLoading.setVisibility(View.GONE);
        activity.addScoresButton.setEnabled(true);
        activity.addScoresButton.setClickable(true);
        try {
            activity.clearMatchCache();
            JSONObject data = result.getJSONObject("XSCData");
            activity.matchStatus = data.getString("status_str");
            activity.canDeclare = data.getString("can_match_declare");
            // When is_superover is absent, hasTournamentAwards keeps its earlier value.
            if (data.has("is_superover")) {
                activity.hasTournamentAwards = data.getBoolean("is_superover");
            }
            // A pending wicket, or any status other than "LIVE", triggers a full reload. Only a
            // live update with no wicket is applied directly from this reply.
            if (activity.isWicketSelected || !activity.matchStatus.equals("LIVE")) {
                activity.loadMatchInfo();
                activity.whoOutId = 0;
                activity.howOut = "";
                activity.fielderId = 0;
            } else {
                // The reset comes first, so the apply calls and parseOvers fill a cleared state.
                activity.resetScoringState();
                activity.applyMatchState(data);
                activity.applyMatchInfo(data);
                if (data.has("over_balls")) {
                    JSONArray ballData = data.getJSONArray("over_balls");
                    activity.parseOvers(ballData, true);
                }
                activity.finishToLiveScore();
                activity.whoOutId = 0;
                activity.howOut = "";
                activity.fielderId = 0;
            }
        } catch (Exception e) {
            // A parsing failure, such as a missing XSCData or status_str, is shown as a toast. The
            // button has already been re-enabled above.
            activity.showToast(e.getMessage());
        }
    }

    @Override
    public void onError(String result) {
        activity.pageLoading.setVisibility(View.GONE);
        activity.addScoresButton.setEnabled(true);
        activity.addScoresButton.setClickable(true);
    }
}
