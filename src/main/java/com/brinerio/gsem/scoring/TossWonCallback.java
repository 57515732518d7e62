/*
 * Handles the server reply for the toss-winner request of DialogScoringFragment. Every outcome
 * hides the progress indicator. On success it reads both teams from XSCData and, together with the
 * access id, toss winner and teams match id given to the constructor, builds a Bundle for
 * showStep("toss_won_team").
 */
package com.brinerio.gsem.scoring;

import android.os.Bundle;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class TossWonCallback
        implements ResponseListener {
    final DialogScoringFragment fragment;
    /**
     * These constructor values are copied unchanged into the Bundle on success.
     */
    final int accessId;
    final int tossWonTeam;
    final int teamsMatchId;

    TossWonCallback(DialogScoringFragment fragment, int accessId, int tossWonTeam, int teamsMatchId) {
        this.fragment = fragment;
        this.accessId = accessId;
        this.tossWonTeam = tossWonTeam;
        this.teamsMatchId = teamsMatchId;
    }

    @Override
    public void onMessage(String paramString) {
        // Messages and errors only hide the spinner; the fragment stays on its current step with
        // no feedback shown.
        this.fragment.setProgressVisible(false);
    }

    @Override
    public void onSuccess(JSONObject response)
            throws JSONException {
        // Progress is hidden before parsing, so it disappears even when a missing field throws.
        this.fragment.setProgressVisible(false);
        // A missing XSCData, TEAM_A, TEAM_B or team field throws JSONException to the caller
        // before showStep runs.
        JSONObject data = response.getJSONObject("XSCData");
        JSONObject teamA = data.getJSONObject("TEAM_A");
        JSONObject teamB = data.getJSONObject("TEAM_B");
        // These key names must match what the toss_won_team step reads from its arguments.
        Bundle args = new Bundle();
        args.putInt("ACCESS_ID", this.accessId);
        args.putInt("TOSS_WON_TEAM", this.tossWonTeam);
        args.putInt("TEAMS_MATCHID", this.teamsMatchId);
        args.putString("TEAM_A_NAME", teamA.getString("TEAM_NAME"));
        args.putString("TEAM_A_IMAGE", teamA.getString("IMAGE_URL"));
        args.putInt("TEAM_A_TEAMID", teamA.getInt("TEAM_ID"));
        args.putInt("TEAM_A_MATCH_TEAMID", teamA.getInt("MATCH_TEAM_ID"));
        args.putString("TEAM_B_NAME", teamB.getString("TEAM_NAME"));
        args.putString("TEAM_B_IMAGE", teamB.getString("IMAGE_URL"));
        args.putInt("TEAM_B_TEAMID", teamB.getInt("TEAM_ID"));
        args.putInt("TEAM_B_MATCH_TEAMID", teamB.getInt("MATCH_TEAM_ID"));
        this.fragment.showStep("toss_won_team", args);
    }

    @Override
    public void onError(String paramString) {
        this.fragment.setProgressVisible(false);
    }

    
}
