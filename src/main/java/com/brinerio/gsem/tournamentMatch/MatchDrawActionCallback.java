/*
 * Handles the reply to an action sent from MatchDrawDialogFragment. It toasts the server's
 * XSCMessage, reloads the completed match details and then tells the fragment's listener, if one
 * is set. onMessage and onError only log.
 */
package com.brinerio.gsem.tournamentMatch;

import android.util.Log;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class MatchDrawActionCallback implements ResponseListener {
    final MatchDrawDialogFragment fragment;

    MatchDrawActionCallback(MatchDrawDialogFragment matchDrawDialogFragment) {
        fragment = matchDrawDialogFragment;
    }

    @Override
    public void onMessage(String message) {
        Log.e("onError", "result" + message);
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            // If XSCMessage is absent, the exception skips both the reload and the listener
            // notification.
            String message = result.getString("XSCMessage");
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
            fragment.loadCompletedMatchDetails();
            // The listener is optional, so it is notified only when the fragment has one.
            if (null != fragment.listener) {
                fragment.listener.onMatchUpdated();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        Log.e("onFail", "result" + message);
    }
}
