/*
 * Fills the choose-players fragment from a match response. It finds the current striker, splits
 * the two teams' player arrays into batsmen and bowlers by the toss result, then copies the list
 * for the fragment's role into displayedPlayers. The success, message and error paths each end by
 * hiding the progress indicator.
 */
package com.brinerio.gsem.tournamentToss;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class ChoosePlayersLoadCallback implements ResponseListener {
    final ChoosePlayersFragment fragment;

    ChoosePlayersLoadCallback(ChoosePlayersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String msg) {
        fragment.showProgress(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {

            JSONObject XSCData = response.getJSONObject("XSCData");
            JSONObject team = XSCData.getJSONObject("team");
            JSONObject teamA = team.getJSONObject("teamA");
            JSONObject teamB = team.getJSONObject("teamB");

            JSONArray batsman = XSCData.getJSONArray("batsman");
            XSCData.getJSONArray("bowler");

            // Each batsman with STRIKER 1 overwrites selectedPlayerId, so if several are flagged,
            // the last one in the array is kept.
            for (int i = 0; i < batsman.length(); i++) {
                JSONObject batsmanObj = batsman.getJSONObject(i);
                int striker = batsmanObj.getInt("STRIKER");
                if (striker == 1) {
                    fragment.selectedPlayerId = batsmanObj.getInt("BATSMAN");
                }
            }

            JSONArray playerA = teamA.getJSONArray("players");
            JSONArray playerB = teamB.getJSONArray("players");

            int toss_won_by = team.getInt("TOSS_WON_BY");
            String decision = team.getString("TOSS_DECISION");

            int team_Id_A = teamA.getInt("match_team_id");
            int team_Id_B = teamB.getInt("match_team_id");

            // The toss winner bats when it chose BAT, otherwise the other team does. For example,
            // if toss_won_by equals teamA's id and the decision is "bowl", teamB's players become
            // batsmen. If the id matches neither team, neither list is parsed.
            if (toss_won_by == team_Id_A) {
                if (decision.equalsIgnoreCase("BAT")) {
                    fragment.parseBatsmen(playerA);
                    fragment.parseBowlers(playerB);
                } else {
                    fragment.parseBatsmen(playerB);
                    fragment.parseBowlers(playerA);
                }
            } else if (toss_won_by == team_Id_B) {
                if (decision.equalsIgnoreCase("BAT")) {
                    fragment.parseBatsmen(playerB);
                    fragment.parseBowlers(playerA);
                } else {
                    fragment.parseBatsmen(playerA);
                    fragment.parseBowlers(playerB);
                }
            }

        } catch (Exception e) {
        }
        // This runs even after a parsing exception, showing whatever batsmen or bowlers were
        // filled before it. Any role other than "bowler" shows batsmen.
        if (fragment.role.equals("bowler"))
            fragment.displayedPlayers.addAll(fragment.bowlers);
        else
            fragment.displayedPlayers.addAll(fragment.batsmen);
        fragment.adapter.notifyDataSetChanged();
        fragment.showProgress(false);
    }

    @Override
    public void onError(String errorMessage) {
        fragment.showProgress(false);
    }
}
