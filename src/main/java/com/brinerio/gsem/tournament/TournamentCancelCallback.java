/*
 * On a successful reply, closes the current screen by sending a back press to
 * TournamentManageFrag's activity; messages and errors are ignored.
 */
package com.brinerio.gsem.tournament;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class TournamentCancelCallback implements ResponseListener {
    final TournamentManageFrag frag;

    TournamentCancelCallback(TournamentManageFrag tournamentManageFrag) {
        this.frag = tournamentManageFrag;
    }

    @Override
    public void onMessage(String str) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            this.frag.getActivity().onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String str) {
    }
}
