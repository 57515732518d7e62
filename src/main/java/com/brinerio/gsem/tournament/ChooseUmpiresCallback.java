/*
 * Completes the umpire-choice request. On success it reports the tournament id from the fragment's
 * static field to the static listener, then closes the dialog fragment.
 */
package com.brinerio.gsem.tournament;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class ChooseUmpiresCallback implements ResponseListener {
    final TournamentChooseUmpiresFragment fragment;

    ChooseUmpiresCallback(TournamentChooseUmpiresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        // With no listener registered, the dialog stays open.
        if (TournamentChooseUmpiresFragment.listener != null) {
            TournamentChooseUmpiresFragment.listener.onSelected(TournamentChooseUmpiresFragment.tournamentId);
            this.fragment.dismiss();
        }

    }
}
