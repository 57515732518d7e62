/*
 * Fills the leaderboard fragment's team list from the XSCData array of a successful response, then
 * refreshes its adapter and enables its filter control. The message and error callbacks do
 * nothing.
 */
package com.brinerio.gsem.tournamentMatch;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.tournament.TeamDetails;

import org.json.JSONArray;
import org.json.JSONObject;

class FilterResponseHandler implements ResponseListener {

    final FragmentLeaderBoardSix fragment;

    FilterResponseHandler(final FragmentLeaderBoardSix fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onMessage(String str) {

    }

    @Override
    public void onSuccess(final JSONObject json) {

        try {

            final JSONArray teams = json.getJSONArray("XSCData");

            // An entry built from an empty JSON object goes in ahead of the response's teams. The
            // list is not cleared first, so each call appends to it.
            fragment.teams.add(new TeamDetails(new JSONObject()));

            for (int index = 0; index < teams.length(); index++) {

                final JSONObject team = teams.getJSONObject(index);
                fragment.teams.add(new TeamDetails(team));
            }

            // The refresh and enabling happen only after every team is added. A parse failure
            // skips both and keeps any teams added before it.
            fragment.teamAdapter.notifyDataSetChanged();
            fragment.filter.setEnabled(true);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onError(String str) {

    }

}
