/*
 * Handles the server reply to a match scheduling request sent from the schedule dialog. A success
 * shows the server's XSCMessage, dismisses the dialog and notifies the optional schedule listener.
 * Errors and server messages only log. All three callbacks swap the progress bar back to the
 * schedule button.
 */
package com.brinerio.gsem.tournamentMatch;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class TournamentScheduleRequestCallback implements ResponseListener {
    final TournamentScheduleFragment fragment;

    TournamentScheduleRequestCallback(TournamentScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Every outcome restores the button so the user can retry.
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.scheduleButton.setVisibility(View.VISIBLE);
        try {
            // A response without XSCMessage throws here, skipping both dismiss() and the listener
            // callback.
            Toast.makeText(this.fragment.getActivity(), response.getString("XSCMessage"), Toast.LENGTH_SHORT).show();
            // dismiss runs before the listener is told, so by the time onScheduleClosed runs the
            // dialog is already closing.
            this.fragment.dismiss();
            // The schedule listener is optional; without one, the dialog still closes.
            if (this.fragment.scheduleListener != null) {
                this.fragment.scheduleListener.onScheduleClosed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorMessage) {
        // On failure the dialog stays open with its button back, and the user sees nothing beyond
        // the log entry.
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.scheduleButton.setVisibility(View.VISIBLE);
        Log.e("onFail", "result" + errorMessage);
    }

    @Override
    public void onMessage(String message) {
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.scheduleButton.setVisibility(View.VISIBLE);
        Log.e("onError", "result" + message);
    }
}
