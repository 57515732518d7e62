/*
 * Builds the arguments for the toss winner screen. After closing any open scoring dialog, it
 * copies the access id, toss winner and match id given at construction into a Bundle. It adds each
 * team's name, image, team id and match team id from XSCData, then asks SecondaryActivity to show
 * "toss_won_team". A missing key is not caught here; it leaves onSuccess as a JSONException.
 */
package com.brinerio.gsem;

import android.os.Bundle;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class TossWonTeamResponseHandler implements ResponseListener {
    final SecondaryActivity activity;
    final int accessId;
    final int tossWonTeam;
    final int matchId;

    TossWonTeamResponseHandler(SecondaryActivity activity,
                               int accessId,
                               int tossWonTeam,
                               int matchId) {
        this.activity = activity;
        this.accessId = accessId;
        this.tossWonTeam = tossWonTeam;
        this.matchId = matchId;
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onSuccess(JSONObject response) throws JSONException {
        // The dialog is dismissed before parsing, so a bad reply still closes it without opening
        // the next screen.
        if (activity.scoringDialog != null)
            activity.scoringDialog.dismiss();
        JSONObject XSCData = response.getJSONObject("XSCData");
        JSONObject teamA = XSCData.getJSONObject("TEAM_A");
        JSONObject teamB = XSCData.getJSONObject("TEAM_B");

        // Keys are upper case with TEAM_A_ and TEAM_B_ prefixes; the receiving screen must read
        // exactly these names.
        Bundle args = new Bundle();
        args.putInt("ACCESS_ID", accessId);
        args.putInt("TOSS_WON_TEAM", tossWonTeam);
        args.putInt("TEAMS_MATCHID", matchId);

        args.putString("TEAM_A_NAME", teamA.getString("TEAM_NAME"));
        args.putString("TEAM_A_IMAGE", teamA.getString("IMAGE_URL"));
        args.putInt("TEAM_A_TEAMID", teamA.getInt("TEAM_ID"));
        args.putInt("TEAM_A_MATCH_TEAMID", teamA.getInt("MATCH_TEAM_ID"));

        args.putString("TEAM_B_NAME", teamB.getString("TEAM_NAME"));
        args.putString("TEAM_B_IMAGE", teamB.getString("IMAGE_URL"));
        args.putInt("TEAM_B_TEAMID", teamB.getInt("TEAM_ID"));
        args.putInt("TEAM_B_MATCH_TEAMID", teamB.getInt("MATCH_TEAM_ID"));

        activity.showScoringOrToss("toss_won_team", args);
    }

    @Override
    public void onError(String message) {

    }
}
