package com.brinerio.gsem.tournament;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class FixtureCountResponseListener implements ResponseListener {
    final TournamentEditFixtureCountDialog dialog;

    FixtureCountResponseListener(TournamentEditFixtureCountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onSuccess(JSONObject payload) {
        try {
            // Only XSCStatus "0" notifies the static countListener and then calls dismiss(). A missing
            // key is logged and nothing else happens.
            if (payload.getString("XSCStatus").equals("0")) {
                TournamentEditFixtureCountDialog.countListener.onFixtureCountUpdated();
                dialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {

    }
}
