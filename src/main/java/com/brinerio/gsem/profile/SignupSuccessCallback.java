/*
 * Handles the signup reply for a HomeActivity. Each callback dismisses progressDialog. On success
 * it copies the user fields of the "XSCData" object into the activity's SharedPreferences, reports
 * the signup action to Branch, and moves the activity to the "DASHBOARD" step.
 */
package com.brinerio.gsem.profile;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import io.branch.referral.Branch;

import org.json.JSONObject;

class SignupSuccessCallback implements ResponseListener {
    final HomeActivity activity;

    @Override
    public void onMessage(String msg) {
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.activity.progressDialog.dismiss();
        try {
            // A missing key makes getJSONObject or getString throw JSONException before apply
            // runs, so none of this reply is saved and the message is shown as a toast.
            JSONObject obj = response.getJSONObject("XSCData");
            SharedPreferences.Editor editor = this.activity.prefs.edit();
            // The step name and a HAS_TEAM value of 0 are written the same way whatever the reply
            // contains.
            editor.putString("sp_stepname", "step_to_team");
            editor.putString("DEVICE_KEY", obj.getString("DEVICE_KEY"));
            editor.putString("USER_ID", obj.getString("USER_ID"));
            editor.putString("USER_ADDRESS", obj.getString("ADDRESS"));
            editor.putString("USER_SKILLS", obj.getString("SKILLS"));
            editor.putString("DP_URL", obj.getString("IMAGE_URL"));
            editor.putString("USER_FULL_NAME", obj.getString("FULL_NAME"));
            editor.putInt("HAS_TEAM", 0);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so reads that follow see the new values.
            editor.apply();
            // Reported to Branch only after every field was read without error.
            Branch.getInstance().userCompletedAction("signup_completed");

            // Reached only when every step above succeeded; any exception skips the move to the
            // dashboard.
            this.activity.onStepNameReceived("DASHBOARD");
        } catch (Exception e) {
            Toast.makeText(this.activity.getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {
        this.activity.progressDialog.dismiss();
    }

    SignupSuccessCallback(HomeActivity activity) {
        this.activity = activity;
    }

}
