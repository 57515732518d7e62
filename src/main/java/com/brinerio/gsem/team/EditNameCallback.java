/*
 * Handles the server reply to a team name edit, and dismisses the loading dialog on every outcome.
 * On success the reply's message is always toasted. The name is applied to the activity and its
 * view only when XSCStatus equals AppHelper.STATUS_OK.
 */
package com.brinerio.gsem.team;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class EditNameCallback implements ResponseListener {
    final EditTeamActivity activity;
    final String newName;

    EditNameCallback(EditTeamActivity _activity, String _newName) {
        this.activity = _activity;
        this.newName = _newName;
    }

    @Override
    public void onMessage(String message) {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject result_obj) {
        try {
            activity.loadingDialog.dismiss();
            activity.showToast(result_obj.getString("XSCMessage"));

            // A non-OK status is turned into an exception, so the catch below toasts that message
            // and the stored name is left unchanged.
            if (result_obj.getInt("XSCStatus") != AppHelper.STATUS_OK) {
                throw new Exception(result_obj.getString("XSCMessage"));
            } else {
                activity.teamName = newName;
                activity.showTeamName.setText(newName);
            }

        } catch (Exception e) {
            activity.showToast(e.getMessage());
        }
    }

    @Override
    public void onError(String error) {
        activity.loadingDialog.dismiss();
    }
}
