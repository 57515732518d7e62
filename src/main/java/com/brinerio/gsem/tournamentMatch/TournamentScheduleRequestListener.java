/*
 * Receives the server reply to a schedule request from the schedule dialog. When it succeeds, the
 * server's XSCMessage is toasted, the dialog is dismissed and any registered schedule listener is
 * notified. Error and message replies are logged without closing the dialog. Each callback hides
 * the progress bar and shows the schedule button.
 */
package com.brinerio.gsem.tournamentMatch;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class TournamentScheduleRequestListener implements ResponseListener {
    final TournamentScheduleFragment fragment;

    TournamentScheduleRequestListener(TournamentScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Hiding progress and showing the button happens on every outcome, which lets the user
        // retry.
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.scheduleButton.setVisibility(View.VISIBLE);
        try {
            // A missing XSCMessage key throws, so dismiss() and the listener callback are both skipped.
            Toast.makeText(this.fragment.getActivity(), response.getString("XSCMessage"), Toast.LENGTH_SHORT).show();
            // The dialog is dismissed first, and only afterwards is onScheduleClosed called.
            this.fragment.dismiss();
            // scheduleListener may be unset; the null check lets the dialog close without anyone
            // being notified.
            if (this.fragment.scheduleListener != null) {
                this.fragment.scheduleListener.onScheduleClosed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorMessage) {
        // The dialog stays open with the button visible again. The only trace of the failure is
        // this log entry.
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.scheduleButton.setVisibility(View.VISIBLE);
        Log.e("onFail", "result" + errorMessage);
    }

    @Override
    public void onMessage(String message) {
        // A server message is treated like an error: the dialog stays open and the text is only
        // logged.
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.scheduleButton.setVisibility(View.VISIBLE);
        Log.e("onError", "result" + message);
    }
}
