/*
 * Handles the server reply to a feedback submission: every outcome dismisses the activity's
 * progress dialog, and only a parsed success toast closes the screen.
 */
package com.brinerio.gsem;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class FeedbackResponseCallback implements ResponseListener {
    final FeedbackActivity activity;

    FeedbackResponseCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.progressDialog.dismiss();
        try {
            // A reply without an XSCMessage string throws here, so the catch shows the parse error
            // in a toast and the activity stays open.
            Toast.makeText(activity.getBaseContext(), response.getString("XSCMessage"), Toast.LENGTH_SHORT).show();
            activity.finish();
        } catch (Exception e) {
            Toast.makeText(activity.getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String message) {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onMessage(String message) {
        activity.progressDialog.dismiss();
    }
}
