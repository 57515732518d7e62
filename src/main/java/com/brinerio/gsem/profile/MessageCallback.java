/*
 * On success, shows the server's XSCMessage and reloads the profile, or toasts the exception
 * message if that fails; message and error replies only dismiss the progress dialog.
 */
package com.brinerio.gsem.profile;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class MessageCallback implements ResponseListener {
    final EditProfileActivity activity;

    MessageCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            this.activity.showToast(response.getString("XSCMessage"));
            // Runs only after the message toast, so a reply lacking XSCMessage does not reload.
            this.activity.loadProfile();
        } catch (Exception e) {
            this.activity.showToast(e.getMessage());
        }
    }

    @Override
    public void onError(String message) {
        this.activity.progressDialog.dismiss();
    }
}
