/*
 * Applies the loaded push-notification setting to SettingsActivity's switch. Every callback
 * dismisses the progress dialog. onSuccess reads IS_PUSH_NOTIFICATION from XSCData, checks the
 * switch to match it and then tags the switch.
 */
package com.brinerio.gsem.user;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class PushNotificationCallback implements ResponseListener {
    final SettingsActivity activity;

    PushNotificationCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.progressDialog.dismiss();
        try {
            // If XSCData or IS_PUSH_NOTIFICATION is missing or not a boolean, this throws, the
            // switch is left untouched and the error message is shown as a toast.
            activity.pushNotification.setChecked(response.getJSONObject("XSCData").getBoolean("IS_PUSH_NOTIFICATION"));
            // The tag is set after setChecked, so while setChecked's change callback runs, the
            // switch still carries its previous tag.
            activity.pushNotification.setTag("privacy");

        } catch (Exception ex) {
            activity.progressDialog.dismiss();
            Toast.makeText(activity.getBaseContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {
        activity.progressDialog.dismiss();
    }
}
