/*
 * Handles the reply to reporting a post. When XSCStatus reads as the string "0", it broadcasts a
 * local "deletpost" intent with action "reportPost" and the post position, hides the keyboard and
 * quits the post; no message is shown.
 */
package com.brinerio.gsem.cricspace;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class ReportPostCallback implements ResponseListener {
    final CommandForPostFragment fragment;

    ReportPostCallback(CommandForPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String result) {

    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            // getString returns the status as text even when it arrives as a number, so a numeric
            // 0 also matches.
            if (result.getString("XSCStatus").equals("0")) {
                Intent intent = new Intent("deletpost");
                intent.putExtra("action", "reportPost");
                intent.putExtra("deletposition", fragment.postPosition);
                LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(intent);
                fragment.hideKeyboard();
                fragment.listener.onPostQuit();
            }
        } catch (JSONException exce) {
            exce.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {

    }
}
