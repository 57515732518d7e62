/*
 * Handles the server reply to a request for teams to challenge, on behalf of a
 * CreateMatchFragment. Each of the three outcomes hides the loading view and shows the list. Only
 * a success reply also fills the list, by passing the XSCData array to populateTeams with the
 * label "Challenge".
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class ChallengeTeamsCallback implements ResponseListener {
    final CreateMatchFragment fragment;

    ChallengeTeamsCallback(CreateMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject result) {
        fragment.loadTeams.setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.VISIBLE);
        try {
            JSONArray players = result.getJSONArray("XSCData");
            fragment.populateTeams(players, "Challenge");
        } catch (Exception e) {
            Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A message or error reply only swaps the views, so the list keeps whatever it held before.
     */
    @Override
    public void onMessage(String message) {
        fragment.loadTeams.setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String message) {
        fragment.loadTeams.setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.VISIBLE);
    }
}
