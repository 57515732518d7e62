/*
 * Sets the visibility of a popup menu's cancel-tournament item from the server reply. Only a
 * status of "0" changes it, and then the item is shown only when CAN_CANCEL is the string "true".
 */
package com.brinerio.gsem.tournament;

import android.support.v7.widget.PopupMenu;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class ManageMenuResponseListener implements ResponseListener {
    final TournamentManageFrag fragment;
    final PopupMenu menu;

    ManageMenuResponseListener(TournamentManageFrag target, final PopupMenu menu) {
        fragment = target;
        this.menu = menu;
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            String statusType = result.getString("XSCStatus");
            // Both keys are required; if either is missing, it is caught below and the item's
            // visibility stays as it was.
            JSONObject response = result.getJSONObject("XSCData");

            if (statusType.equals("0")) {
                if ("true".equals(response.getString("CAN_CANCEL")))
                    menu.getMenu().findItem(R.id.cancel_tournament).setVisible(true);
                else
                    menu.getMenu().findItem(R.id.cancel_tournament).setVisible(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
    }
}
