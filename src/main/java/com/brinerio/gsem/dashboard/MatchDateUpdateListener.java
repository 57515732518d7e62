/*
 * Handles the server reply to a match date change for a MatchDetailsViewFragment. Each outcome
 * hides the progress indicator, and a success shows the XSCMessage toast, then copies the
 * fragment's matchDate and matchTime into its date and time labels.
 */
package com.brinerio.gsem.dashboard;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class MatchDateUpdateListener implements ResponseListener {
    final MatchDetailsViewFragment fragment;

    @Override
    public void onMessage(String message) {
        fragment.showProgress(false);
    }

    @Override
    public void onError(String error) {
        fragment.showProgress(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        fragment.showProgress(false);
        String message = null;
        try {
            message = response.getString("XSCMessage");
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
            // The labels take the values already stored on the fragment, so matchDate and
            // matchTime must hold the new values when this reply arrives; a missing XSCMessage
            // skips both updates.
            fragment.dateTxt.setText(fragment.matchDate);
            fragment.timeTxt.setText(fragment.matchTime);
        }
        catch (Exception exception) {
            Toast.makeText(fragment.getActivity(), exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    MatchDateUpdateListener(MatchDetailsViewFragment fragment) {
        this.fragment = fragment;
    }
}
