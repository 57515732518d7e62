/*
 * Receives the reply to a team-creation request for TournamentAddTeamFrag. When XSCStatus is 0, it
 * sends a local "RefreshTournament" broadcast with type "update" so receivers can reload. It then
 * finishes the activity whatever the status was. Error and message replies only log the text, and
 * the user stays on the form.
 */
package com.brinerio.gsem.match;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * Handles the create-team response. Every outcome re-enables the add button and hides the progress
 * view.
 */
class CreateTeamCallback implements ResponseListener {
    final TournamentAddTeamFrag fragment;

    CreateTeamCallback(TournamentAddTeamFrag tournamentAddTeamFrag) {
        this.fragment = tournamentAddTeamFrag;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // The controls are reset before the status is read, so a malformed reply still leaves
            // the button usable.
            this.fragment.addTeam.setClickable(true);
            this.fragment.createMatchProgress.setVisibility(View.GONE);
            if (response.getInt("XSCStatus") == 0) {
                Intent intent = new Intent("RefreshTournament");
                intent.putExtra("type", "update");
                LocalBroadcastManager.getInstance(this.fragment.getActivity()).sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so the activity closes even when XSCStatus is missing or
        // non-zero.
        this.fragment.getActivity().finish();
    }

    @Override
    public void onError(String result) {
        this.fragment.addTeam.setClickable(true);
        this.fragment.createMatchProgress.setVisibility(View.GONE);
        Log.e("onFail", "result" + result);
    }

    @Override
    public void onMessage(String result) {
        this.fragment.addTeam.setClickable(true);
        this.fragment.createMatchProgress.setVisibility(View.GONE);
        Log.e("onError", "result" + result);
    }
}
