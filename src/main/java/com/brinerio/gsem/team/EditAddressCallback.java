/*
 * Handles the server reply to a team address edit. Every outcome dismisses the activity's loading
 * dialog, and only a success also writes the new address into the visible text view and the
 * activity's teamAddress field.
 */
package com.brinerio.gsem.team;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class EditAddressCallback implements ResponseListener {
    final EditTeamActivity activity;
    final String newAddress;

    EditAddressCallback(EditTeamActivity _activity, String _newAddress) {
        this.activity = _activity;
        this.newAddress = _newAddress;
    }

    @Override
    public void onMessage(String message) {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject result_obj) {
        try {
            activity.loadingDialog.dismiss();
            activity.showTeamAddress.setText(newAddress);
            activity.teamAddress = newAddress;
        } catch (Exception e) {
            // Any exception while updating the views is shown to the user as a toast.
            activity.showToast(e.getMessage());
        }
    }

    @Override
    public void onError(String error) {
        activity.loadingDialog.dismiss();
    }
}
