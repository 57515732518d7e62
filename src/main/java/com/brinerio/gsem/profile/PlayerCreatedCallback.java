/*
 * Reply handler for HomeActivity after a player is created. It dismisses the progress dialog,
 * reads XSCData, stores its FULL_NAME under USER_FULL_NAME, passes STEP_NAME to onStepNameReceived
 * and records a "Player Created" analytics event. Any exception on that path is shown as a short
 * toast, and message and error replies only dismiss the dialog.
 */
package com.brinerio.gsem.profile;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class PlayerCreatedCallback implements ResponseListener {
    final HomeActivity activity;

    PlayerCreatedCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.activity.progressDialog.dismiss();
        try {
            JSONObject data = response.getJSONObject("XSCData");
            SharedPreferences.Editor edit = this.activity.prefs.edit();
            edit.putString("USER_FULL_NAME", data.getString("FULL_NAME"));
            edit.apply();
            // The name is saved before this step, so a missing STEP_NAME still leaves
            // USER_FULL_NAME updated but sends no analytics event.
            this.activity.onStepNameReceived(data.getString("STEP_NAME"));
            AppHelper.sendUserActivity(this.activity.getApplicationContext(), "analytics-event", "Player Created");
        } catch (Exception e) {
            Toast.makeText(this.activity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String message) {
        this.activity.progressDialog.dismiss();
    }
}
