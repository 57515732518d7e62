/*
 * Handles the reply to a name change for EditProfileActivity and carries the new full name. On
 * success it dismisses the dialog, broadcasts "following", shows the server message, puts the name
 * in nameText, stores it under USER_FULL_NAME, and broadcasts an updateEditedProfileImage intent
 * holding type updateProfileName and the name. Failures in that chain are toasted, and message and
 * error replies only dismiss the dialog.
 */
package com.brinerio.gsem.profile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class NameUpdateCallback implements ResponseListener {
    final EditProfileActivity activity;
    final String fullName;

    NameUpdateCallback(EditProfileActivity activity, String fullName) {
        this.activity = activity;
        this.fullName = fullName;
    }

    @Override
    public void onMessage(String message) {
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.activity.progressDialog.dismiss();
        try {
            // Everything after the XSCMessage read is skipped if that key is missing, but this
            // "following" broadcast has already gone out.
            LocalBroadcastManager.getInstance(this.activity.getApplicationContext()).sendBroadcast(new Intent("following"));
            this.activity.showToast(response.getString("XSCMessage"));
            this.activity.nameText.setText(this.fullName);
            SharedPreferences.Editor edit = this.activity.preferences.edit();
            edit.putString("USER_FULL_NAME", this.fullName);
            edit.apply();
            Intent intent = new Intent("updateEditedProfileImage");
            intent.putExtra("type", "updateProfileName");
            intent.putExtra("profileName", this.fullName);
            LocalBroadcastManager.getInstance(this.activity.getApplicationContext()).sendBroadcast(intent);
        } catch (Exception e) {
            this.activity.showToast(e.getMessage());
        }
    }

    @Override
    public void onError(String message) {
        this.activity.progressDialog.dismiss();
    }
}
