package com.brinerio.gsem.scoring;

import android.os.Bundle;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the toss-won request. On success it passes the stored ids and both teams' details to the
 * fragment's "toss_won_team" screen.
 */
class TossWonCallback
        implements ResponseListener {
    final DialogScoringFragment fragment;
    final int accessId;
    final int tossWonTeam;
    final int teamsMatchId;

    TossWonCallback(DialogScoringFragment paramDialogScoringFragment, int paramInt1, int paramInt2, int paramInt3) {
        this.fragment = paramDialogScoringFragment;
        this.accessId = paramInt1;
        this.tossWonTeam = paramInt2;
        this.teamsMatchId = paramInt3;
    }

    /**
     * Every outcome hides the progress indicator first, so it never stays on.
     */
    @Override
    public void onMessage(String paramString) {
        this.fragment.setProgressVisible(false);
    }

    @Override
    public void onSuccess(JSONObject paramJSONObject)
            throws JSONException {
        this.fragment.setProgressVisible(false);
        // A missing XSCData, TEAM_A, TEAM_B or team field throws JSONException to the caller
        // before loadScreen runs.
        JSONObject jsonObject1 = paramJSONObject.getJSONObject("XSCData");
        JSONObject jsonObject2 = jsonObject1.getJSONObject("TEAM_A");
        JSONObject localJSONObject2 = jsonObject1.getJSONObject("TEAM_B");
        Bundle localBundle = new Bundle();
        // Constructor ints pass through unchanged, in the order accessId, tossWonTeam,
        // teamsMatchId.
        localBundle.putInt("ACCESS_ID", this.accessId);
        localBundle.putInt("TOSS_WON_TEAM", this.tossWonTeam);
        localBundle.putInt("TEAMS_MATCHID", this.teamsMatchId);
        localBundle.putString("TEAM_A_NAME", jsonObject2.getString("TEAM_NAME"));
        localBundle.putString("TEAM_A_IMAGE", jsonObject2.getString("IMAGE_URL"));
        localBundle.putInt("TEAM_A_TEAMID", jsonObject2.getInt("TEAM_ID"));
        localBundle.putInt("TEAM_A_MATCH_TEAMID", jsonObject2.getInt("MATCH_TEAM_ID"));
        localBundle.putString("TEAM_B_NAME", localJSONObject2.getString("TEAM_NAME"));
        localBundle.putString("TEAM_B_IMAGE", localJSONObject2.getString("IMAGE_URL"));
        localBundle.putInt("TEAM_B_TEAMID", localJSONObject2.getInt("TEAM_ID"));
        localBundle.putInt("TEAM_B_MATCH_TEAMID", localJSONObject2.getInt("MATCH_TEAM_ID"));
        this.fragment.showStep("toss_won_team", localBundle);
    }

    @Override
    public void onError(String paramString) {
        this.fragment.setProgressVisible(false);
    }

    
}
