/*
 * Reacts to the reply of a scorer choice request: on success it reports the fragment's static
 * tournament id to the static listener and closes the fragment. Messages and errors do nothing.
 */
package com.brinerio.gsem.tournament;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class ChooseScorerResponseHandler implements ResponseListener {
    final TournamentChooseScorerFragment fragment;

    ChooseScorerResponseHandler(TournamentChooseScorerFragment tournamentChooseScorerFragment) {
        this.fragment = tournamentChooseScorerFragment;
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess(JSONObject result) {
        // With no listener set, the fragment is not dismissed either.
        if (TournamentChooseScorerFragment.listener != null) {
            TournamentChooseScorerFragment.listener.onSelected(TournamentChooseScorerFragment.tournamentId);
            this.fragment.dismiss();
        }
    }

    @Override
    public void onError(String error) {
    }
}
