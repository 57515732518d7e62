/*
 * Handles the server reply to the match check sent by VideoLiveActivity. A reply whose XSCStatus
 * is "0" carries IS_COMPLETED and IS_CAMERAMAN as strings: an open match on the cameraman's device
 * toggles the broadcast, while a completed match or a device that is not the cameraman gets a
 * toast and the activity closes. Any other XSCStatus only shows a toast, and message or error
 * replies are ignored.
 */
package com.brinerio.gsem.livestreaming;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class CheckMatchCompletedCallback implements ResponseListener {
    final VideoLiveActivity activity;

    CheckMatchCompletedCallback(final VideoLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) throws JSONException {
        if (response.getString("XSCStatus").equals("0")) {
            JSONObject resultObject = response.getJSONObject("XSCData");
            String isCompleted = resultObject.getString("IS_COMPLETED");
            String isCameramen = resultObject.getString("IS_CAMERAMAN");
            // Both flags are compared as exact text, so a value spelled otherwise, such as
            // "False", matches neither branch below and the reply is dropped without action.
            if (isCompleted.equals("false") && isCameramen.equals("true")) {
                activity.toggleBroadcast();
            } else {
                // A completed match is checked first, so a completed match closes the screen even
                // when this device is the cameraman.
                if (isCompleted.equals("true")) {
                    Toast.makeText(activity.getApplicationContext(), "Match is completed", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else if (isCameramen.equals("false")) {
                    Toast.makeText(activity.getApplicationContext(), "Currently, You can't stream for this match!!", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "Invalid Requset", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMessage(String response) {

    }

    @Override
    public void onError(String error) {

    }
}
