/*
 * Handles the server reply to deleting a post. When XSCStatus equals AppHelper.STATUS_OK, it shows
 * the server's XSCMessage, broadcasts a local "deletpost" intent carrying the post position, hides
 * the keyboard and tells the fragment's listener to quit the post. Any other reply does nothing,
 * and so do onMessage and onError.
 */
package com.brinerio.gsem.cricspace;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class DeletePostCallback implements ResponseListener {
    final CommandForPostFragment fragment;

    DeletePostCallback(CommandForPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String result) {
    }

    @Override
    public void onSuccess(JSONObject result) {
        // Any exception, such as a missing key or a non-numeric status, is only logged, and every
        // step after the failing one is skipped.
        try {
            if (result.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                Toast.makeText(fragment.getActivity(), result.getString("XSCMessage"), Toast.LENGTH_SHORT).show();
                Intent intent  = new Intent("deletpost");
                intent.putExtra("action", "deletPost");
                intent.putExtra("deletposition", fragment.postPosition);
                LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(intent);
                fragment.hideKeyboard();
                fragment.listener.onPostQuit();
            }
        } catch (Exception e) {
            Log.e("cricspace", "error excep " + e);
        }
    }

    @Override
    public void onError(String result) {
    }
}
