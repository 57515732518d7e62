/*
 * Handles a successful update reply for EditProfileActivity: it broadcasts "following", shows the
 * server's XSCMessage, copies selectedGender into genderText and reloads the profile; message and
 * error replies only dismiss the progress dialog.
 */
package com.brinerio.gsem.profile;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class FollowingUpdateCallback implements ResponseListener {
    final EditProfileActivity activity;

    FollowingUpdateCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            LocalBroadcastManager.getInstance(this.activity.getApplicationContext()).sendBroadcast(new Intent("following"));
            this.activity.showToast(response.getString("XSCMessage"));
            // Skipped when XSCMessage is missing, since getString throws first; loadProfile below
            // still runs.
            this.activity.genderText.setText(this.activity.selectedGender);
        } catch (Exception e) {
        }
        this.activity.loadProfile();
    }

    @Override
    public void onError(String message) {
        this.activity.progressDialog.dismiss();
    }
}
