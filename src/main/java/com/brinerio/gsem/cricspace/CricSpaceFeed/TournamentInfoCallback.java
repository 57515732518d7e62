/*
 * Reads the tournament name and id from a response's XSCData object and pushes both into the feed
 * adapter.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class TournamentInfoCallback implements ResponseListener {
    final CricspaceFeedsFragment fragment;

    TournamentInfoCallback(CricspaceFeedsFragment cricspaceFeedsFragment) {
        this.fragment = cricspaceFeedsFragment;
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onMessage(String message) {
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onSuccess(JSONObject response) throws JSONException {
        // JSONException is declared rather than caught, so a missing XSCData, NAME or
        // TOURNAMENT_ID propagates to the caller of onSuccess. Both values are read before either
        // setter runs, so a bad field leaves the adapter untouched.
        JSONObject data = response.getJSONObject("XSCData");
        String name = data.getString("NAME");
        int tournamentId = data.getInt("TOURNAMENT_ID");
        this.fragment.adapter.setTournamentId(tournamentId);
        this.fragment.adapter.setTournamentTitle(name);
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onError(String error) {
    }
}
