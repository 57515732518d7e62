/*
 * Handles a server reply for EditProfileActivity. On success it broadcasts "following", shows the
 * server's XSCMessage, empties the activity's selectedSkills and skillsPayload, and reloads the
 * profile; message and error replies only dismiss the progress dialog.
 */
package com.brinerio.gsem.profile;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class ClearListsCallback implements ResponseListener {
    final EditProfileActivity activity;

    ClearListsCallback(EditProfileActivity activity) {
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
            this.activity.selectedSkills.clear();
            this.activity.skillsPayload.clear();
        } catch (Exception e) {
        }
        // Outside the try, so a reply without XSCMessage skips the list clearing but still reloads
        // the profile.
        this.activity.loadProfile();
    }

    @Override
    public void onError(String message) {
        this.activity.progressDialog.dismiss();
    }
}
