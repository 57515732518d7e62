/*
 * Handles the scoring data response for ScoreActivity: on success it resets the activity's scoring
 * state, then copies fields of the "XSCData" object into it in a fixed order, calling the
 * activity's methods for settings, match state, info and overs. Any exception stops the remaining
 * steps and is shown as a toast; earlier steps stay applied.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Internal: Success and error handler for the scoring data load of {@link ScoreActivity}.
 */
class MatchScoreDetailsCallback implements ResponseListener {
    /**
     * Holds the reference back to the owning activity.
     */
    final ScoreActivity activity;

    MatchScoreDetailsCallback(final ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject result) {
        // Hidden before parsing so the indicator goes away even when parsing throws.
        activity.pageLoading.setVisibility(View.GONE);
        try {
            activity.resetScoringState();
            // A response without "XSCData" throws here and ends in the toast below.
            JSONObject jsonObject = result.getJSONObject("XSCData");

            // getBoolean throws when this key is missing, skipping every later step.
            activity.scoreSettingsFlag = jsonObject.getBoolean("IS_SCORECARD_SETTINGS");
            activity.loadScoreSettings(activity.scoreSettingsFlag);

            activity.fetchScorecardSettings();
            activity.applyMatchState(jsonObject);
            activity.applyMatchInfo(jsonObject);
            if (jsonObject.has("can_match_declare")) {
                activity.canDeclare = jsonObject.getString("can_match_declare");
            }
            if (jsonObject.has("is_superover")) {
                activity.hasTournamentAwards = jsonObject.getBoolean("is_superover");
            }
            if (jsonObject.has("over_balls")) {
                JSONArray jsonArray = jsonObject.getJSONArray("over_balls");
                activity.parseOvers(jsonArray, false);
                // The action button is made clickable only when the response carries over balls.
                activity.scoreActionButton.setClickable(true);
            }
            activity.finishToLiveScore();
            if (jsonObject.has("match_type")) {
                activity.matchType = jsonObject.getString("match_type");
            }
            if (jsonObject.has("TOURNAMENT_ID")) {
                activity.tournamentId = jsonObject.getString("TOURNAMENT_ID");
            }
            // When both spellings are present, the lowercase key wins because it is read last.
            if (jsonObject.has("tournament_id")) {
                activity.tournamentId = jsonObject.getString("tournament_id");
            }
            // If "match_type" was absent, matchType keeps its earlier value, so this check uses
            // that value.
            if (activity.matchType.equals("TOURNAMENT") && activity.scorerPlayers.size() == 0) {
                activity.loadBoardMembers();
                activity.checkSubstitutePlayer();
            }
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onError(String result) {
        // Errors and messages only hide the indicator; the result text is ignored.
        activity.pageLoading.setVisibility(View.GONE);
    }

    @Override
    public void onMessage(String result) {
        activity.pageLoading.setVisibility(View.GONE);
    }

}
