/*
 * Handles the award list response. Each award name is added to the owner fragment's spinner items
 * and mapped to its id. Names already listed in the owner's awardPriceJson are then taken back out
 * of the spinner. Messages and errors are ignored.
 */
package com.brinerio.gsem.tournament;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AwardsLoadCallback implements ResponseListener {

    final TournamentAwardsPrizesFragment owner;

    AwardsLoadCallback(TournamentAwardsPrizesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONArray jsonArray = response.getJSONArray("XSCData");
            for (int i = 0; i < jsonArray.length(); i ++) {
                JSONObject awardObj = jsonArray.getJSONObject(i);
                owner.spinnerItems.add(awardObj.getString("AWARD_NAME"));
                // Keyed by award name with AWARD_ID as a string, so a repeated name keeps the last
                // id.
                owner.awardNameToPrice.put(awardObj.getString("AWARD_NAME"), String.valueOf(awardObj.getInt("AWARD_ID")));
                owner.awardsAdapter.notifyDataSetChanged();
                owner.spinnerAdapter.notifyDataSetChanged();
            }

            // Runs only after the first loop completes. A JSONException anywhere, including an
            // unparsable awardPriceJson, prints its trace and skips the remaining steps.
            JSONArray awardPriceArray = new JSONArray(owner.awardPriceJson);
            for (int i = 0; i < awardPriceArray.length(); i++) {
                JSONObject awardPriceObj = awardPriceArray.getJSONObject(i);
                String awardName = awardPriceObj.getString("AWARD_NAME");
                owner.spinnerItems.remove(awardName);
            }
            owner.spinnerAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMessage(String message) { }

    @Override
    public void onError(String errorMessage) { }

}
