/*
 * Handles the reply to a session-clearing request for SettingsActivity. Every callback dismisses
 * the activity's progress dialog. Only onSuccess clears the stored user preferences and sends the
 * activity back to its mobile step.
 */
package com.brinerio.gsem.user;

import android.widget.Toast;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class ClearSessionCallback implements ResponseListener {
    final SettingsActivity activity;

    ClearSessionCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.progressDialog.dismiss();
        // The response body is not inspected. Any exception thrown while clearing or navigating is
        // shown as a toast instead of propagating.
        try {
            AppHelper.clearUserPreferences(activity.getApplicationContext());
            activity.returnToMobileStep();
        } catch (Exception ex) {
            Toast.makeText(activity.getBaseContext(),
                    ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {
        activity.progressDialog.dismiss();
    }
}
