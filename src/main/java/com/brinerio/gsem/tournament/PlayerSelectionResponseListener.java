/*
 * Handles the response to submitting board members without reading the response body. On success,
 * if the static listener on TournamentChooseBoardMemberFragment is set, it receives the static
 * tournamentId and then the fragment is dismissed. With no listener the fragment stays open, and
 * the message and error callbacks do nothing.
 */
package com.brinerio.gsem.tournament;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class PlayerSelectionResponseListener implements ResponseListener {

    final TournamentChooseBoardMemberFragment fragment;

    PlayerSelectionResponseListener(TournamentChooseBoardMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String result) {

    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (TournamentChooseBoardMemberFragment.listener != null) {
            TournamentChooseBoardMemberFragment.listener.onMemberSelected(TournamentChooseBoardMemberFragment.tournamentId);
            fragment.dismiss();
        }
    }

    @Override
    public void onError(String result) {

    }
}
