/*
 * Handles the reply to the team-list request for FragmentHighestScore. It appends one TeamDetails
 * per row of the XSCData array to the fragment's teams list, refreshes the team adapter, and
 * enables the filter. Message and error replies do nothing.
 */
package com.brinerio.gsem.tournamentMatch;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.tournament.TeamDetails;

import org.json.JSONArray;
import org.json.JSONObject;

class HighestScoreTeamsCallback implements ResponseListener {
    final private FragmentHighestScore highestScoreFragment;

    HighestScoreTeamsCallback(FragmentHighestScore highestScoreFragment) {
        this.highestScoreFragment = highestScoreFragment;
    }

    @Override
    public void onMessage(String result) {

    }

    @Override
    public void onSuccess(JSONObject object) {
        try {
            JSONArray teamRows = object.getJSONArray("XSCData");
            // An entry built from an empty JSONObject goes in before the reply rows, so it comes
            // ahead of them in teams.
            TeamDetails teamDetails = new TeamDetails(new JSONObject());
            // teams is never cleared here, so each successful reply appends another empty-object
            // entry and its rows after the existing ones.
            highestScoreFragment.teams.add(teamDetails);
            for (int i = 0; i < teamRows.length(); i++) {
                JSONObject JsonobjTeam = teamRows.getJSONObject(i);
                TeamDetails team = new TeamDetails(JsonobjTeam);
                highestScoreFragment.teams.add(team);
            }
            highestScoreFragment.teamAdapter.notifyDataSetChanged();
            // The filter is enabled only when the whole reply parses. A missing XSCData array, or
            // a bad row, leaves it unchanged.
            highestScoreFragment.filter.setEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
    }
}
