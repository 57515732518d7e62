/*
 * Receives the privacy settings for PrivacySettingsActivity and dismisses the activity's progress
 * dialog on every path. On success it copies four booleans from the XSCData object onto the four
 * privacy switches.
 */
package com.brinerio.gsem.user;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class PrivacyLoadCallback implements ResponseListener {
    final PrivacySettingsActivity activity;

    PrivacyLoadCallback(PrivacySettingsActivity privacySettingsActivity) {
        this.activity = privacySettingsActivity;
    }

    /**
     * Like the other paths, this dismisses the progress dialog, then toasts.
     */
    @Override
    public void onMessage(String msg) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "Invalid response" + msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.progressDialog.dismiss();
        try {
            // Each switch is checked before its tag is set to privacy, the same order
            // SettingsActivity uses so that a listener returning on a null tag skips changes made
            // in code. A missing key or a non-boolean value throws, which leaves that switch and
            // every later one unchanged.
            activity.profileVisible.setChecked(response.getJSONObject("XSCData").getBoolean("IS_VISIBLE"));
            activity.profileVisible.setTag("privacy");

            activity.profilePicVisible.setChecked(response.getJSONObject("XSCData").getBoolean("IS_VISIBLE_PROFILE_PICTURE"));
            activity.profilePicVisible.setTag("privacy");

            activity.allowCall.setChecked(response.getJSONObject("XSCData").getBoolean("IS_ALLOW_USER_TO_CALL"));
            activity.allowCall.setTag("privacy");

            activity.allowChat.setChecked(response.getJSONObject("XSCData").getBoolean("IS_ALLOW_USER_TO_CHAT"));
            activity.allowChat.setTag("privacy");
        } catch (Exception e) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onError(String err) {
        activity.progressDialog.dismiss();
    }
}
