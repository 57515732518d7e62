/*
 * After a successful super-over request it toasts the reply's XSCMessage, tells the dialog's
 * listener if one is set, and returns to ScoreActivity for the same matchId. A JSONException from
 * reading the reply propagates to the caller.
 */
package com.brinerio.gsem.scoring;

import android.content.Intent;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class ScoreRedirectResponseHandler implements ResponseListener {
    final SuperOverDialog source;

    ScoreRedirectResponseHandler(SuperOverDialog source) {
        this.source = source;
    }

    @Override
    public void onMessage(String result) {
    }

    @Override
    public void onSuccess(JSONObject result) throws JSONException {
        result.getInt("XSCData");
        String message = result.getString("XSCMessage");
        Toast.makeText(source.context, message, Toast.LENGTH_LONG).show();
        if (source.listener != null) {
            source.listener.onSuccess();
        }
        Intent intent = new Intent(source.context, ScoreActivity.class);
        // setFlags replaces any flags already set.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // With REORDER_TO_FRONT, an existing ScoreActivity in the task is brought forward and
        // receives this intent, MATCH_ID included, through onNewIntent.
        intent.putExtra("MATCH_ID", source.matchId);
        source.context.startActivity(intent);
    }

    @Override
    public void onError(String result) {
    }
}
