/*
 * Turns a match's team reply into the next scoring step for SecondaryActivity. The toss winner and
 * its decision decide which team's players are parsed as batters and which as bowlers. If the
 * userId given at construction equals the activity's own user, the striker choice opens. Otherwise
 * stepName picks the next step, reporting the finished step through the app's
 * sendMatchStatusUpdate before opening the next choice dialog. Any exception while parsing or
 * dispatching is swallowed.
 */
package com.brinerio.gsem;

import android.os.Bundle;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class MatchTeamsResponseHandler implements ResponseListener {
    final SecondaryActivity activity;
    /**
     * Compared with the activity's userId to decide whether this reply starts the flow at the
     * striker choice.
     */
    final int userId;
    final int matchId;
    /**
     * Step just completed; it selects the branch below only when userId differs from the
     * activity's user.
     */
    final String stepName;

    MatchTeamsResponseHandler(SecondaryActivity activity,
                              int userId,
                              int matchId,
                              String stepName) {
        this.activity = activity;
        this.userId = userId;
        this.matchId = matchId;
        this.stepName = stepName;
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onSuccess(JSONObject response) {

        try {
            JSONObject jsonObject = response.getJSONObject("XSCData");
            JSONObject teams = jsonObject.getJSONObject("team");
            JSONObject teamA = teams.getJSONObject("teamA");
            JSONObject teamB = teams.getJSONObject("teamB");
            JSONArray playersInA = teamA.getJSONArray("players");
            JSONArray playersInB = teamB.getJSONArray("players");
            // TOSS_WON_BY is matched against each team's match_team_id, not a team id.
            int tossWonBy = teams.getInt("TOSS_WON_BY");
            String tossDecision = teams.getString("TOSS_DECISION");

            int teamAId = teamA.getInt("match_team_id");
            int teamBId = teamB.getInt("match_team_id");
            // Example: teamA id 7, teamB id 9, toss won by 9 with decision "bowl" gives A batting
            // and B bowling; any decision other than BAT counts as bowling.
            if (tossWonBy == teamAId) {
                if (tossDecision.equalsIgnoreCase("BAT")) {
                    activity.parseBatters(playersInA);
                    activity.parseBowlers(playersInB);
                } else {
                    activity.parseBatters(playersInB);
                    activity.parseBowlers(playersInA);
                }
            } else if (tossWonBy == teamBId) {
                if (tossDecision.equalsIgnoreCase("BAT")) {
                    activity.parseBatters(playersInB);
                    activity.parseBowlers(playersInA);
                } else {
                    activity.parseBatters(playersInA);
                    activity.parseBowlers(playersInB);
                }
            }
            Bundle args = null;
            // Integer.parseInt throws on a non-numeric activity userId, which ends the handler
            // silently.
            if (userId == Integer.parseInt(activity.userId)) {
                args = new Bundle();
                args.putString("currentMatchState", "striker");
                args.putParcelableArrayList("batsManDetails", activity.batters);
                args.putInt("matchId", matchId);
                args.putInt("scorerId", activity.scorerId);
                args.putBoolean("match_flow", true);
            } else {
                // Each step is broadcast with sendMatchStatusUpdate before the next choice. Bowler opens
                // live score, striker leads to non-striker, non-striker leads to change-scorer,
                // and change-scorer shows nothing.
                if (stepName.equalsIgnoreCase("bowler")) {
                    // The step is reported before the live score screen opens, so the report is
                    // sent even if opening the screen fails.
                    activity.app.sendMatchStatusUpdate(matchId, activity.userId, "bowler", activity.wonTeamId, "", "", activity.teamsJson);
                    Bundle bundle = new Bundle();
                    bundle.putString("match_id", matchId + "");
                    activity.showScoringOrToss("Live_score", bundle);
                    return;
                } else if (stepName.equalsIgnoreCase("change-scorer")) {
                    activity.app.sendMatchStatusUpdate(matchId, activity.userId, "change-scorer", activity.wonTeamId, "", "", activity.teamsJson);
                    return;
                } else if (stepName.equalsIgnoreCase("striker")) {
                    activity.app.sendMatchStatusUpdate(matchId, activity.userId, "striker", activity.wonTeamId, "", "", activity.teamsJson);
                    args = new Bundle();
                    args.putString("currentMatchState", "non-striker");
                    args.putParcelableArrayList("batsManDetails", activity.batters);
                    args.putInt("matchId", matchId);
                    args.putInt("scorerId", activity.scorerId);
                    args.putBoolean("match_flow", true);
                } else if (stepName.equalsIgnoreCase("non-striker")) {
                    activity.app.sendMatchStatusUpdate(matchId, activity.userId, "non-striker", activity.wonTeamId, "", "", activity.teamsJson);
                    args = new Bundle();
                    args.putString("currentMatchState", "change-scorer");
                    args.putParcelableArrayList("batsManDetails", activity.batters);
                    args.putInt("matchId", matchId);
                    args.putInt("scorerId", activity.scorerId);
                    // When asking to change the scorer, striker and non-striker are both passed as
                    // 0.
                    args.putInt("Striker", 0);
                    args.putInt("NonStriker", 0);
                    args.putBoolean("match_flow", true);
                    activity.showScoringOrToss("choose_striker", args);
                    return;
                } else {
                    args = new Bundle();
                    args.putString("currentMatchState", "bowler");
                    args.putParcelableArrayList("batsManDetails", activity.bowlers);
                    args.putInt("matchId", matchId);
                    args.putInt("scorerId", activity.scorerId);
                    args.putBoolean("match_flow", true);
                }
            }
            // Reached from the own-user, striker and default branches, each of which sets args, so
            // args is never null here.
            activity.showScoringOrToss("choose_striker", args);
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(String message) {

    }
}
