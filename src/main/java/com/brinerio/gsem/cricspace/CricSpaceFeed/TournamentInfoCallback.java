package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies a tournament's id and name from XSCData into the adapter.
 */
class TournamentInfoCallback implements ResponseListener {
    final CricspaceFeedsFragment fragment;

    TournamentInfoCallback(CricspaceFeedsFragment cricspaceFeedsFragment) {
        this.fragment = cricspaceFeedsFragment;
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onMessage(String str) {
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onSuccess(JSONObject jSONObject) throws JSONException {
        // JSON errors propagate to the caller. Both setters run only after parsing succeeds, so a
        // missing key leaves the adapter unchanged.
        JSONObject jSONObject2 = jSONObject.getJSONObject("XSCData");
        String string = jSONObject2.getString("NAME");
        int i = jSONObject2.getInt("TOURNAMENT_ID");
        this.fragment.adapter.setTournamentId(i);
        this.fragment.adapter.setTournamentTitle(string);
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onError(String str) {
    }
}
