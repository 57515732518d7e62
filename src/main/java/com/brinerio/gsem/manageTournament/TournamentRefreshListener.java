/*
 * Reloads the tournament details for the screen's current tournament id when the server reports
 * success. Errors and messages are ignored and leave the screen as it was.
 */
package com.brinerio.gsem.manageTournament;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class TournamentRefreshListener
implements ResponseListener {
    final TournamentHomeFrag frag;

    TournamentRefreshListener(TournamentHomeFrag tournamentHomeFrag) {
        this.frag = tournamentHomeFrag;
    }

    @Override
    public void onError(String string) {
    }

    @Override
    public void onMessage(String string) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.frag.loadTournamentDetails(this.frag.tournamentId);
    }
}
