/*
 * Reply handler for removing the profile image. On success it clears profileImageUrl, stores an
 * empty DP_URL preference and dismisses the progress dialog; every path through this class ends by
 * dismissing the dialog.
 */
package com.brinerio.gsem.profile;

import android.content.SharedPreferences;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class RemoveImageCallback implements ResponseListener {
    final EditProfileActivity activity;

    RemoveImageCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // Only stored state is cleared; no image view is changed here.
            this.activity.profileImageUrl = "";
            SharedPreferences.Editor edit = this.activity.preferences.edit();
            edit.putString("DP_URL", "");
            edit.apply();
            this.activity.progressDialog.dismiss();
        } catch (Exception e) {
            this.activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onError(String message) {
        this.activity.progressDialog.dismiss();
    }
}
