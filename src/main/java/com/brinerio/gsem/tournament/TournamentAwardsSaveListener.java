/*
 * Handles the reply to an awards save. A status of "0" notifies the dialog class's static awards
 * callback and closes the dialog.
 */
package com.brinerio.gsem.tournament;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class TournamentAwardsSaveListener implements ResponseListener {
    final TournamentAwardsPrizesEditDialog dialog;

    TournamentAwardsSaveListener(TournamentAwardsPrizesEditDialog tournamentAwardsPrizesEditDialog) {
        this.dialog = tournamentAwardsPrizesEditDialog;
    }

    @Override
    public void onMessage(String s) {

    }

    @Override
    public void onSuccess(JSONObject data) {
        try {
            // Any other status, or a reply without XSCStatus, leaves the dialog open and the
            // callback not notified. Messages and errors are ignored.
            if (data.getString("XSCStatus").equals("0")) {
                TournamentAwardsPrizesEditDialog.awardsCallback.onAwardsChanged();
                this.dialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String s) {

    }
}
