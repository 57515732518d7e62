/*
 * Handles the server reply to an available-players update for a MatchDetailsViewFragment. Every
 * outcome hides the fragment's progress indicator. Only a successful reply shows the server's
 * XSCMessage as a toast and rewrites the availablePlayer label as "available/total".
 */
package com.brinerio.gsem.dashboard;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class AvailablePlayersListener implements ResponseListener {
    final MatchDetailsViewFragment fragment;

    final String total;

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
        String text = null;
        try {
            text = response.getString("XSCMessage");
            Toast.makeText(fragment.getActivity(), text, Toast.LENGTH_SHORT).show();
            // The count is read from fragment.availablePlayers when the reply arrives, and the
            // total comes from the constructor, so 5 and "11" give the label "5/11". If XSCMessage
            // is missing, the catch shows the exception text and the label is left unchanged.
            text = (new StringBuilder()).append(fragment.availablePlayers).append("/").append(total).toString();
            fragment.availablePlayer.setText(text);
        }
        catch (Exception exception) {
            Toast.makeText(fragment.getActivity(), exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    AvailablePlayersListener(MatchDetailsViewFragment fragment, String totalPlayers) {
        this.fragment = fragment;
        total = totalPlayers;
    }
}
