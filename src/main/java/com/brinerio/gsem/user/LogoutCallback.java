/*
 * Handles the server reply to a logout request started from SettingsActivity, and dismisses its
 * progress dialog on both success and error. On success it clears the stored user preferences,
 * shows the reply's XSCMessage and sends the screen back to the mobile-number step.
 */
package com.brinerio.gsem.user;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class LogoutCallback implements ResponseListener {
    final SettingsActivity activity;

    LogoutCallback(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess(JSONObject obj) {
        activity.progressDialog.dismiss();

        try {
            AppHelper.clearUserPreferences(this.activity.getApplicationContext());
            // If XSCMessage is missing, getString throws after the preferences are already
            // cleared, so the error toast shows and returnToMobileStep is skipped.
            activity.showToast(obj.getString("XSCMessage"));
            activity.returnToMobileStep();
        } catch (Exception e) {
            activity.showToast("Error " + e.toString());
        }

    }

    @Override
    public void onError(String message) {
        activity.progressDialog.dismiss();
    }
}
