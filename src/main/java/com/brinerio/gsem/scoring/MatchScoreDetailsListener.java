/*
 * Handles the match-details reply in DialogScoringFragment's scoring setup. It works out from the
 * toss which team bats, and it fills the fragment's strikers and bowlers from the two teams'
 * player arrays. It then either opens striker selection for this user or, for another user,
 * broadcasts the step given by nextAction and opens the next selection step. Failures in parsing
 * the players are only logged. Any other failure is shown as a toast.
 */
package com.brinerio.gsem.scoring;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class MatchScoreDetailsListener implements ResponseListener {
    final DialogScoringFragment fragment;
    final int targetMatchId;
    final int matchId;
    final String nextAction;

    /**
     * targetMatchId is compared with the user id below. matchId is the match sent in status
     * updates and bundles. nextAction names the step just finished.
     */
    MatchScoreDetailsListener(DialogScoringFragment fragment, int targetMatchId, int matchId,
            String nextAction) {
        this.fragment = fragment;
        this.targetMatchId = targetMatchId;
        this.matchId = matchId;
        this.nextAction = nextAction;
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject xscData, team, teamA, teamB;
        try {
            xscData = response.getJSONObject("XSCData");

            team = xscData.getJSONObject("team");
            teamA = team.getJSONObject("teamA");
            teamB = team.getJSONObject("teamB");

            JSONArray playersA = teamA.getJSONArray("players");
            JSONArray playersB = teamB.getJSONArray("players");

            // All of these keys are required. A missing one throws, is caught by the outer
            // handler, and no step is shown.
            int tossWonBy = team.getInt("TOSS_WON_BY");
            String tossDecision = team.getString("TOSS_DECISION");

            int matchTeamAId = teamA.getInt("match_team_id");
            int matchTeamBId = teamB.getInt("match_team_id");

            try {

                // For example, with TOSS_WON_BY 7, teamA's match_team_id 7 and decision "FIELD",
                // team B bats: strikers come from playersB and bowlers from playersA.
                if (tossWonBy == matchTeamAId) {
                    if (tossDecision.equalsIgnoreCase("BAT")) {

                        fragment.parseStrikers(playersA);
                        fragment.parseBowlers(playersB);

                    } else {
                        fragment.parseStrikers(playersB);
                        fragment.parseBowlers(playersA);
                    }
                } else if (tossWonBy == matchTeamBId) {

                    // Mirrors the team A case: when B wins the toss and does not bat, A bats. If
                    // TOSS_WON_BY matches neither team, no players are parsed.
                    if (!tossDecision.equalsIgnoreCase("BAT")) {
                        fragment.parseStrikers(playersA);
                        fragment.parseBowlers(playersB);

                    } else {
                        fragment.parseStrikers(playersB);
                        fragment.parseBowlers(playersA);
                    }

                }

            } catch (Exception e) {
                // The error is only logged, so the step below is still shown with whatever lists
                // the fragment already holds.
                Log.e("dialog scoring fragment", e.getMessage());
            }


            Bundle bundle;
            // userId must parse as an int. Otherwise a NumberFormatException goes to the outer
            // catch and becomes a toast.
            if (targetMatchId == Integer.parseInt(fragment.userId)) {
                bundle = new Bundle();
                bundle.putString("currentMatchState", "striker");
                bundle.putParcelableArrayList("batsManDetails", fragment.strikers);
                bundle.putInt("matchId", matchId);
                bundle.putInt("scorerId", fragment.scorerId);
                bundle.putBoolean("match_flow", true);
                fragment.showStep("choose_striker", bundle);
            } else {

                // The name comparisons ignore case. Each known action is broadcast through
                // sendMatchStatusUpdate before any screen change.
                if (nextAction.equalsIgnoreCase("bowler")) {

                    fragment.app.sendMatchStatusUpdate(matchId, fragment.userId, "bowler", fragment.tossWonTeamId, "", "", fragment.teamsJson);

                    Bundle params = new Bundle();
                    params.putString("match_id", "" + matchId);
                    fragment.showStep("Live_score", params);
                    // After a finished bowler step the live score is shown and striker selection
                    // is skipped.
                    return;

                } else if (nextAction.equalsIgnoreCase("change-scorer")) {
                    fragment.app.sendMatchStatusUpdate(matchId, fragment.userId, "change-scorer", fragment.tossWonTeamId, "", "", fragment.teamsJson);
                    // change-scorer only broadcasts the update and opens no step.
                    return;
                } else if (nextAction.equalsIgnoreCase("striker")) {
                    fragment.app.sendMatchStatusUpdate(matchId, fragment.userId, "striker", fragment.tossWonTeamId, "", "", fragment.teamsJson);
                    // After the striker, the selection asks for the non-striker from the same
                    // strikers list.
                    bundle = new Bundle();
                    bundle.putString("currentMatchState", "non-striker");
                    bundle.putParcelableArrayList("batsManDetails", fragment.strikers);
                    bundle.putInt("matchId", matchId);
                    bundle.putInt("scorerId", fragment.scorerId);
                    bundle.putBoolean("match_flow", true);

                } else if (nextAction.equalsIgnoreCase("non-striker")) {
                    fragment.app.sendMatchStatusUpdate(matchId, fragment.userId, "non-striker", fragment.tossWonTeamId, "", "", fragment.teamsJson);
                    // After the non-striker, the state becomes change-scorer, and the chosen
                    // striker and non-striker ids are passed along.
                    bundle = new Bundle();
                    bundle.putString("currentMatchState", "change-scorer");
                    bundle.putParcelableArrayList("batsManDetails", fragment.strikers);
                    bundle.putInt("matchId", matchId);
                    bundle.putInt("scorerId", fragment.scorerId);
                    bundle.putInt("Striker", fragment.strikerId);
                    bundle.putInt("NonStriker", fragment.nonStrikerId);
                    bundle.putBoolean("match_flow", true);

                } else {
                    // Any other action, including an empty string, opens bowler selection from the
                    // bowlers list.
                    bundle = new Bundle();
                    bundle.putString("currentMatchState", "bowler");
                    bundle.putParcelableArrayList("batsManDetails", fragment.bowlers);
                    bundle.putInt("matchId", matchId);
                    bundle.putInt("scorerId", fragment.scorerId);
                    bundle.putBoolean("match_flow", true);
                }

                // Every path that reaches this line has assigned bundle in one of the branches
                // above.
                fragment.showStep("choose_striker", bundle);
            }
        } catch (Exception e) {
            // Outer failures, including the parsing of userId, are shown as a toast on the hosting
            // activity.
            Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String message) {
    }
}
