/*
 * Handles the team-list response for the team screen. Every outcome hides the shimmer and the
 * progress bar. A success whose XSCStatus equals AppHelper.STATUS_OK also adds each returned team
 * to the screen's list and shows the no-team views only when that list is empty. After any parsed
 * success the adapter is notified.
 */
package com.brinerio.gsem.utils;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Team;

class TeamResponseHandler implements ResponseListener {
    final MyProfileTeam team;
    TeamResponseHandler(MyProfileTeam team) {
        this.team = team;
    }

    @Override
    public void onMessage(String response) {
        team.shimmerHandle.hide();
        team.progress.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            if (result.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                JSONArray jsonArray = result.getJSONArray("XSCData");
                for (int v = 0; v < jsonArray.length(); v++) {
                    // Appends to the existing list without clearing it first.
                    team.teams.add(new Team(jsonArray.getJSONObject(v)));
                }
                team.textMessageForNoTeam.setVisibility(View.GONE);
                // Show the no-team message and linearTeamName when there are no teams

                if (team.teams.size() == 0) {
                    team.textMessageForNoTeam.setVisibility(View.VISIBLE);
                    team.linearTeamName.setVisibility(View.VISIBLE);
                }

            }
            // Runs for any parsed status, not only STATUS_OK.
            team.teamAdapter.notifyDataSetChanged();

            team.shimmerHandle.hide();
            team.progress.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        team.shimmerHandle.hide();
        team.progress.setVisibility(View.GONE);
    }
}
