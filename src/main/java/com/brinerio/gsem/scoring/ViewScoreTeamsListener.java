/*
 * Builds the match title for ViewScoreFragment from the two team names in the response's XSCData.
 */
package com.brinerio.gsem.scoring;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class ViewScoreTeamsListener implements ResponseListener {
    final ViewScoreFragment fragment;

    ViewScoreTeamsListener(ViewScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {

        try {
            JSONObject xscData = response.getJSONObject("XSCData");
            JSONObject teamA = xscData.getJSONObject("TEAM_A");
            JSONObject teamB = xscData.getJSONObject("TEAM_B");
            // For example, TEAM_A "Lions" and TEAM_B "Tigers" give "Lions   VS  Tigers", with
            // three spaces before VS and two after.
            fragment.txtMatchName.setText(teamA.getString("TEAM_NAME") + "   VS  " + teamB.getString("TEAM_NAME"));

        } catch (JSONException e) {
            // A missing object or name leaves the title as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(String result) {

    }

    @Override
    public void onError(String result) {

    }
}
