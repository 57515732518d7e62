/*
 * Handles the create-tournament reply: every outcome hides the progress indicator, and only
 * success moves on to the success page.
 */
package com.brinerio.gsem.tournament;

import android.os.Bundle;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class CreateTournamentCallback implements ResponseListener {

    final TournamentParentFragment fragment;

    CreateTournamentCallback(TournamentParentFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onMessage(String message) {
        fragment.setProgressVisible(false);
    }

    @Override
    public void onSuccess(JSONObject payload) {
        fragment.setProgressVisible(false);

        // The success page receives the tournament name under the key "TNAME".
        Bundle bundle = new Bundle();
        bundle.putString("TNAME", fragment.tournamentName);
        fragment.showPage("create_tournament_success", bundle);
    }

    @Override
    public void onError(String message) {
        fragment.setProgressVisible(false);
    }

}
