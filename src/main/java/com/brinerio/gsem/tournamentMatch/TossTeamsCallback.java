/*
 * Loads the two teams of the toss screen from a server response into the fragment. On success it
 * copies the ids, names and image URLs of TEAM_A and TEAM_B into fragment fields, refreshes the
 * team views and shows the Next button. Messages and errors are logged through the fragment and
 * hide Next.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class TossTeamsCallback implements ResponseListener {
    final TossFragment fragment;

    TossTeamsCallback(TossFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String errMessage) {
        fragment.logError(errMessage);
        fragment.btnNext.setVisibility(View.GONE);
    }


    @Override
    public void onSuccess(JSONObject jsonResult) throws JSONException {

        JSONObject xscData = jsonResult.getJSONObject("XSCData");

        JSONObject obj_one = xscData.getJSONObject("TEAM_A");
        JSONObject obj_two = xscData.getJSONObject("TEAM_B");


        // TEAM_ID goes into teamIndex for team A and into extraIndex for team B, while
        // MATCH_TEAM_ID goes into teamAId and teamBId.
        fragment.teamIndex = obj_one.getInt("TEAM_ID");
        fragment.teamAId = obj_one.getInt("MATCH_TEAM_ID");
        fragment.teamANameValue = obj_one.getString("TEAM_NAME");
        fragment.teamAImageUrl = obj_one.getString("IMAGE_URL");

        fragment.teamBNameValue = obj_two.getString("TEAM_NAME");
        fragment.teamBImageUrl = obj_two.getString("IMAGE_URL");
        fragment.extraIndex = obj_two.getInt("TEAM_ID");
        fragment.teamBId = obj_two.getInt("MATCH_TEAM_ID");

        // getString throws a JSONException when a key is missing, so all four match fields must be
        // present. Otherwise the method exits before refreshTeams runs, and the Next button stays
        // as it was.
        String match_no = xscData.getString("MATCH_NUMBER");
        String toss_type = xscData.getString("NAME");
        String m_date = xscData.getString("MATCH_DATE");
        String m_time = xscData.getString("MATCH_TIME");

        fragment.refreshTeams();

        fragment.btnNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String errFlag) {
        fragment.logError(errFlag);
        fragment.btnNext.setVisibility(View.GONE);
    }


}
