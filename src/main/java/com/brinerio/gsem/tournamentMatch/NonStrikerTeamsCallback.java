/*
 * Handles the match-teams reply for ChooseNonStrikerFragment. The toss winner and the toss
 * decision decide which team's players are parsed as batsmen and which as bowlers. Message and
 * error replies do nothing.
 */
package com.brinerio.gsem.tournamentMatch;

import com.brinerio.gsem.helpers.ResponseListener;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

class NonStrikerTeamsCallback implements ResponseListener {
    final private ChooseNonStrikerFragment nonStrikerFragment;

    NonStrikerTeamsCallback(ChooseNonStrikerFragment nonStrikerFragment) {
        this.nonStrikerFragment = nonStrikerFragment;
    }

    @Override
    public void onMessage(String result) {

    }

    @Override
    public void onSuccess(JSONObject object) {
        try {
            JSONObject XSCData = object.getJSONObject("XSCData");
            JSONObject team = XSCData.getJSONObject("team");
            JSONObject teamA = team.getJSONObject("teamA");
            JSONObject teamB = team.getJSONObject("teamB");
            JSONArray teamAPlayers = teamA.getJSONArray("players");
            JSONArray teamBPlayers = teamB.getJSONArray("players");
            // The winner is matched against each team's match_team_id. For example, with
            // TOSS_WON_BY 5, team A id 5 and decision "bowl", team B's players become batsmen and
            // team A's become bowlers.
            int tossWonBy = team.getInt("TOSS_WON_BY");
            String tossDecision = team.getString("TOSS_DECISION");
            int teamAId = teamA.getInt("match_team_id");
            int teamBId = teamB.getInt("match_team_id");
            if (tossWonBy == teamAId) {
                // Only "BAT", ignoring case, makes the toss winner bat; any other decision makes
                // it bowl.
                if (tossDecision.equalsIgnoreCase("BAT")) {
                    nonStrikerFragment.parseBatsmen(teamAPlayers);
                    nonStrikerFragment.parseBowlers(teamBPlayers);
                } else {
                    nonStrikerFragment.parseBatsmen(teamBPlayers);
                    nonStrikerFragment.parseBowlers(teamAPlayers);
                }
            } else if (tossWonBy == teamBId) {
                if (tossDecision.equalsIgnoreCase("BAT")) {
                    nonStrikerFragment.parseBatsmen(teamBPlayers);
                    nonStrikerFragment.parseBowlers(teamAPlayers);
                } else {
                    nonStrikerFragment.parseBatsmen(teamAPlayers);
                    nonStrikerFragment.parseBowlers(teamBPlayers);
                }
            }
        } catch (Exception ex) {
            Log.e("NonStrikerTeamsCallback", "Could not read the match-teams reply", ex);
        }
        // Runs even after a parse failure, because the catch logs and contains it, so the adapter
        // is always notified.
        nonStrikerFragment.playerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String result) {

    }
}
