package com.brinerio.gsem.tournament;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class NameEditResponseListener implements ResponseListener {

    final TournamentNameEditFragment fragment;

    NameEditResponseListener(TournamentNameEditFragment fragment) {
        this.fragment = fragment;
    }

    public void onError(String status) {
    }

    /**
     * Only an XSCStatus of "0" notifies the static listener (when one is set) and calls dismiss(). Any
     * other status, and the onError and onMessage calls, do nothing.
     */
    public void onSuccess(JSONObject jsonObject) {
        try {
            String status1 = jsonObject.getString("XSCStatus");
            if (status1.equals("0")) {
                if (TournamentNameEditFragment.listener != null) {
                    TournamentNameEditFragment.listener.onNameEdited();
                }
                fragment.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void onMessage(String message) {
    }
}
