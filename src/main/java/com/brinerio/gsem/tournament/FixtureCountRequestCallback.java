/*
 * Handles the check on whether the fixture count can be edited. Status "0" opens the fixture-count
 * dialog, filled in from the manage fragment's loaded details, with a FixtureCountCallback that
 * refreshes those details once the count is saved.
 */
package com.brinerio.gsem.tournament;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class FixtureCountRequestCallback implements ResponseListener {
    final TournamentManageFrag fragment;

    FixtureCountRequestCallback(TournamentManageFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess(JSONObject successObject) {
        try {
            String status = successObject.getString("XSCStatus");
            if(status.equals("0")) {
                // The team count must be a decimal integer string. Otherwise parseInt throws
                // NumberFormatException, and only JSONException is caught here.
                TournamentEditFixtureCountDialog.newInstance(this.fragment.userRole, this.fragment.tournamentId, Integer.parseInt(this.fragment.details.getNoOfTeams()), this.fragment.details.getFixtureType(), this.fragment.details.getNoOfTeams(), this.fragment.details.getNoOfGroups(), this.fragment.details.getNoOfMatches(), new FixtureCountCallback(this)).show(this.fragment.getActivity().getSupportFragmentManager(), "hai");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
