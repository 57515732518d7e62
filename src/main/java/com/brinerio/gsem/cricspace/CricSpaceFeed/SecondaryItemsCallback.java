/*
 * Turns each object in a response's XSCData array into a TournamentModel, appends it to the
 * fragment's tournamentModels, and then redraws the menu row.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SecondaryItemsCallback implements ResponseListener {
    final CricspaceFeedsFragment fragment;

    SecondaryItemsCallback(CricspaceFeedsFragment cricspaceFeedsFragment) {
        this.fragment = cricspaceFeedsFragment;
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onMessage(String message) {
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onSuccess(JSONObject response) {
        try {
            // Unlike ItemsPageCallback, this checks no status field. A missing XSCData array is
            // printed, and nothing is added.
            JSONArray tournaments = response.getJSONArray("XSCData");
            for (int i = 0; i < tournaments.length(); i++) {
                // Existing entries are kept, so repeated responses accumulate. A parse error
                // partway through keeps the earlier entries and skips refreshMenuRow.
                this.fragment.tournamentModels.add(new TournamentModel(tournaments.getJSONObject(i)));
            }
            this.fragment.refreshMenuRow();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onError(String error) {
    }
}
