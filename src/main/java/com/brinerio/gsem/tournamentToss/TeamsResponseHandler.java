/*
 * Loads one team into the match-players fragment from the response. It chooses teamA or teamB by
 * comparing fragment.matchTeamId with teamA's id, then shows that team's name and hands its
 * players to addPlayers. Finally it sets the prompt to the required player count.
 */
package com.brinerio.gsem.tournamentToss;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class TeamsResponseHandler implements ResponseListener {
    final ChooseMatchPlayersFragment fragment;

    TeamsResponseHandler(ChooseMatchPlayersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String msg) {
        fragment.showProgress(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // Progress is hidden before parsing, so it is cleared even if a later step throws.
            fragment.showProgress(false);
            JSONObject XSCData = response.getJSONObject("XSCData");
            JSONObject team = XSCData.getJSONObject("team");
            JSONObject teamA = team.getJSONObject("teamA");
            JSONObject teamB = team.getJSONObject("teamB");
            int team_Id_A = teamA.getInt("match_team_id");
            // The value is unused, but a missing teamB id throws here, before any name or player
            // is set.
            teamB.getInt("match_team_id");

            JSONArray playerA = teamA.getJSONArray("players");
            JSONArray playerB = teamB.getJSONArray("players");

            // Any id other than teamA's selects teamB, even one matching neither team. For
            // example, matchTeamId "7" with teamA id 5 loads teamB. A non-numeric matchTeamId
            // throws NumberFormatException, which the catch below logs, so no team is loaded.
            if (Integer.parseInt(fragment.matchTeamId) == team_Id_A) {
                fragment.teamName = teamA.getString("name");
                fragment.teamNameAction.setText(fragment.teamName);
                fragment.addPlayers(playerA);
            } else {
                fragment.teamName = teamB.getString("name");
                fragment.teamNameAction.setText(fragment.teamName);
                fragment.addPlayers(playerB);
            }

            // If any earlier step throws, this is skipped and the prompt keeps its previous text.
            fragment.teamSelection.setText("Select " + fragment.requiredPlayers + " Players");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorMessage) {
        fragment.showProgress(false);
    }
}
