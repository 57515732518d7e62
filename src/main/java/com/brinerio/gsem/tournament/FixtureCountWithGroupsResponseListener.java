package com.brinerio.gsem.tournament;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the fixture count update result.
 */
class FixtureCountWithGroupsResponseListener implements ResponseListener {

    final TournamentEditFixtureCountDialog dialog;

    FixtureCountWithGroupsResponseListener(TournamentEditFixtureCountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onMessage(String result) {
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            // XSCStatus "0" counts as success: the static countListener is told first, then the
            // dialog is dismissed. Other statuses do nothing.
            if (jsonObject.getString("XSCStatus").equals("0")) {
                TournamentEditFixtureCountDialog.countListener.onFixtureCountUpdated();
                dialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
    }
}
