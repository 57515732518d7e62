/*
 * Loads the team-list response for the best-batsman screen into the fragment's teams list. A
 * TeamDetails built from an empty JSON object goes in first, then one entry per element of
 * XSCData. The team adapter is then refreshed and the filter control enabled. A parse failure
 * prints the stack trace and leaves the filter as it was.
 */
package com.brinerio.gsem.tournamentMatch;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.tournament.TeamDetails;

import org.json.JSONArray;
import org.json.JSONObject;

class BestBatsmanCallback implements ResponseListener {

    final FragmentBestBatsman batsman;

    BestBatsmanCallback(FragmentBestBatsman fragmentBestBatsman) {

        this.batsman = fragmentBestBatsman;
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onSuccess(JSONObject successObject) {

        try {

            JSONArray jsonArray = successObject.getJSONArray("XSCData");
            // The blank entry is added before the real teams, so the first team from the response
            // sits at index 1. Entries are appended to whatever teams already holds.
            TeamDetails blank = new TeamDetails(new JSONObject());
            batsman.teams.add(blank);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject groups = jsonArray.getJSONObject(i);
                TeamDetails group = new TeamDetails(groups);
                batsman.teams.add(group);
            }
            batsman.teamAdapter.notifyDataSetChanged();
            batsman.filter.setEnabled(true);
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    @Override
    public void onError(String messageObject) {

    }
}
