/*
 * On a successful reply, closes the toss dialog and opens the toss-won screen with both teams'
 * details. onSuccess builds one bundle from the access id, toss winner and match id given to the
 * constructor, plus each team's name, image, team id and match team id from XSCData.
 */
package com.brinerio.gsem;

import android.os.Bundle;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class TossWonCallback implements ResponseListener {
    final TabbedDashboardActivity activity;
    final int accessId;
    final int tossWonTeamId;
    final int matchId;


    TossWonCallback(TabbedDashboardActivity activity, int accessId, int tossWonTeamId, int matchId) {
        this.activity = activity;
        this.accessId = accessId;
        this.tossWonTeamId = tossWonTeamId;
        this.matchId = matchId;
    }


    @Override
    public void onMessage(String result) {

    }

    @Override
    public void onSuccess(JSONObject object) throws JSONException {
        // The dialog is dismissed before parsing, so it closes even when a key below is missing;
        // that JSONException then propagates to the caller and no screen opens.
        if (activity.tossDialog != null)
            activity.tossDialog.dismiss();
        JSONObject assignedObject = object.getJSONObject("XSCData");
        JSONObject teamAObject = assignedObject.getJSONObject("TEAM_A");
        JSONObject teamBObject = assignedObject.getJSONObject("TEAM_B");

        Bundle bundle = new Bundle();
        bundle.putInt("ACCESS_ID", accessId);
        bundle.putInt("TOSS_WON_TEAM", tossWonTeamId);
        bundle.putInt("TEAMS_MATCHID", matchId);
        bundle.putString("TEAM_A_NAME", teamAObject.getString("TEAM_NAME"));
        bundle.putString("TEAM_A_IMAGE", teamAObject.getString("IMAGE_URL"));
        bundle.putInt("TEAM_A_TEAMID", teamAObject.getInt("TEAM_ID"));
        bundle.putInt("TEAM_A_MATCH_TEAMID", teamAObject.getInt("MATCH_TEAM_ID"));
        bundle.putString("TEAM_B_NAME", teamBObject.getString("TEAM_NAME"));
        bundle.putString("TEAM_B_IMAGE", teamBObject.getString("IMAGE_URL"));
        bundle.putInt("TEAM_B_TEAMID", teamBObject.getInt("TEAM_ID"));
        bundle.putInt("TEAM_B_MATCH_TEAMID", teamBObject.getInt("MATCH_TEAM_ID"));
        activity.showScoringOrToss("toss_won_team", bundle);
    }

    /**
     * An error reply changes nothing, so the toss dialog stays as it was.
     */
    @Override
    public void onError(String error) {

    }
}
