/*
 * Handles the live score response for ScoreActivity. It first restores the loading indicator and
 * the add-scores button, clears the match cache, and reads the status string. For a LIVE match
 * with no wicket selection pending, it rebuilds the scoring state from the response; otherwise it
 * reloads match info.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class LiveScoreListener implements ResponseListener {
    final ScoreActivity activity;

    LiveScoreListener(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The UI is restored before parsing, so a parse failure below still leaves the button
        // usable.
        activity.pageLoading.setVisibility(View.GONE);
        activity.addScoresButton.setEnabled(true);
        activity.addScoresButton.setClickable(true);

        try {
            activity.clearMatchCache();

            JSONObject xscData = response.getJSONObject("XSCData");

            activity.matchStatus = xscData.getString("status_str");

            // Rebuilding happens only for LIVE with no wicket in progress. resetScoringState comes
            // first so that applyMatchState, applyMatchInfo and parseOvers fill an empty state;
            // finishToLiveScore runs last.
            if (!activity.isWicketSelected && activity.matchStatus.equals("LIVE")) {

                activity.resetScoringState();
                activity.applyMatchState(xscData);
                activity.applyMatchInfo(xscData);
                JSONArray overdata;
                if (xscData.has("over_balls")) {
                    overdata = xscData.getJSONArray("over_balls");
                    activity.parseOvers(overdata, true);
                }

                activity.finishToLiveScore();

            } else
                activity.loadMatchInfo();
        } catch (Exception e) {
            // Any parse failure is shown to the user as a toast of the exception message.
            activity.showToast(e.getMessage());
        }
    }

    @Override
    public void onMessage(String result) {
        activity.pageLoading.setVisibility(View.GONE);
    }

    @Override
    public void onError(String result) {
        activity.pageLoading.setVisibility(View.GONE);
    }
}
