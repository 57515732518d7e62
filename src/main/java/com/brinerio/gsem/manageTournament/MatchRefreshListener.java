/*
 * Takes the server response for one match and replaces that match's entry in the fixture list. The
 * position given at construction selects the row. A new TournamentMatch is built from
 * MATCH_DETAILS, gets its score from SCORE_DETAILS and keeps the old entry's match number, and
 * then the adapter redraws only that row.
 */
package com.brinerio.gsem.manageTournament;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.tournament.TournamentMatch;

import org.json.JSONObject;

class MatchRefreshListener
implements ResponseListener {
    final TournamentHomeFrag frag;
    final int position;

    MatchRefreshListener(TournamentHomeFrag tournamentHomeFrag, int position) {
        this.frag = tournamentHomeFrag;
        this.position = position;
    }

    @Override
    public void onError(String errorMessage) {
        Log.e("onError", "result" + errorMessage);
    }

    @Override
    public void onMessage(String message) {
        Log.e("onFail", "result" + message);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // The response variable is reused: first it holds the XSCData wrapper, then its
            // SCORE_DETAILS, after MATCH_DETAILS has been taken out.
            response = response.getJSONObject("XSCData");
            JSONObject matchDetails = response.getJSONObject("MATCH_DETAILS");
            response = response.getJSONObject("SCORE_DETAILS");
            TournamentMatch tournamentMatch = new TournamentMatch(matchDetails);
            tournamentMatch.updateScore(response);
            tournamentMatch.setMatchNo(this.frag.matches.get(this.position).getMatchNo());
            this.frag.matches.set(this.position, tournamentMatch);
            this.frag.matchPlanAdapter.notifyItemChanged(this.position);
            return;
        } catch (Exception exception) {
            // Any failure, such as a missing key or a position no longer in matches, is only
            // logged and leaves the list unchanged.
            exception.printStackTrace();
            Log.e("onError FIXTURE", "EXCEPTION" + exception);
            return;
        }
    }
}
