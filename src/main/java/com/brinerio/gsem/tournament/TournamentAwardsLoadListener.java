/*
 * Fills the awards edit dialog's name list and name-to-id map from a server response. It then
 * removes from the list any names the tournament already has, and finally asks the dialog to load
 * its awards.
 */
package com.brinerio.gsem.tournament;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TournamentAwardsLoadListener implements ResponseListener {
    final TournamentAwardsPrizesEditDialog dialog;


    TournamentAwardsLoadListener(TournamentAwardsPrizesEditDialog tournamentAwardsPrizesEditDialog) {
        this.dialog = tournamentAwardsPrizesEditDialog;
    }

    @Override
    public void onMessage(String s) {

    }

    @Override
    public void onSuccess(JSONObject data) {
        try {
            // Each award adds its name to the list and maps that name to its id as text; for
            // example, name "Best Bowler" with id 7 maps to "7". Both adapters refresh after every
            // item.
            JSONArray jsonArray = data.getJSONArray("XSCData");
            int i;
            for (i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);

                this.dialog.awardNames.add(object.getString("AWARD_NAME"));
                this.dialog.awardIdByName.put(object.getString("AWARD_NAME"),
                        String.valueOf(object.getInt("AWARD_ID")));

                this.dialog.awardsAdapter.notifyDataSetChanged();
                this.dialog.spinnerAdapter.notifyDataSetChanged();

            }
            //Now Remove Awards from the list Which already added

            JSONArray ja_data = new JSONArray(this.dialog.selectedAward);

            for (i = 0; i < ja_data.length(); i++) {

                String ExistingAward = ja_data.getJSONObject(i).getString("AWARD_NAME");
                // Only the list loses the existing awards, while the map keeps their ids. remove
                // drops just the first matching name.
                this.dialog.awardNames.remove(ExistingAward);

            }
            this.dialog.spinnerAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sits outside the try block, so the dialog loads its awards even when parsing threw
        // partway through.
        this.dialog.loadAwardsFromJson();
    }

    @Override
    public void onError(String s) {

    }
}
