/*
 * Handles the reply to the commentator-choice submit request. On success it passes the tournament
 * id to the fragment's static listener and dismisses the fragment. Message and error replies do
 * nothing.
 */
package com.brinerio.gsem.tournament;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class ChooseScorerSubmitCallback implements ResponseListener {

    final TournamentChooseCommentatoresFragment fragment;

    ChooseScorerSubmitCallback(TournamentChooseCommentatoresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        // With no listener registered, a success changes nothing, and the fragment stays open
        // because dismiss sits inside this check.
        if (TournamentChooseCommentatoresFragment.listener != null) {
            TournamentChooseCommentatoresFragment.listener.onSelected(TournamentChooseCommentatoresFragment.tournamentId);
            this.fragment.dismiss();
        }
    }

    @Override
    public void onError(String error) {
    }
}
