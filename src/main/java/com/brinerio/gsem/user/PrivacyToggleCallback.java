/*
 * Handles the server reply after the user flips the notification privacy switch, and dismisses the
 * activity's progress dialog first. If the status is not AppHelper.STATUS_OK, the switch goes back
 * to its previous state and an error toast shows. Otherwise a toast reports the switch's current
 * state.
 */
package com.brinerio.gsem.user;

import android.widget.CompoundButton;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class PrivacyToggleCallback implements ResponseListener {
    final SettingsActivity activity;
    final CompoundButton button;
    /**
     * The checked state the user switched to, which the request asked for; on failure the switch
     * is set to its opposite.
     */
    final
    boolean enable;

    PrivacyToggleCallback(SettingsActivity settingsActivity, CompoundButton compoundButton, boolean isChecked) {
        this.activity = settingsActivity;
        this.button = compoundButton;
        this.enable = isChecked;
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess(JSONObject obj) {
        activity.progressDialog.dismiss();

        try {
            if (obj.getInt("XSCStatus") != AppHelper.STATUS_OK) {
                // revert the switch without triggering its listener again
                button.setTag((Object) null);
                button.setChecked(!enable);
                // Restoring the tag after setChecked lets later user flips reach the listener
                // again.
                button.setTag("privacy");
                throw new Exception("Error occurred while changing settings. Try after sometime.");
            }

            String message = button.isChecked() ? "Notifications Enabled!" : "Notifications Disabled!";
            activity.showToast(message);
        } catch (Exception e) {
            // Shows either the failure text thrown above or the JSON error message when XSCStatus
            // is missing.
            activity.showToast(e.getMessage());
        }

    }

    @Override
    public void onError(String message) {
        activity.progressDialog.dismiss();
    }
}
