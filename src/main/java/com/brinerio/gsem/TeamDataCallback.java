/*
 * Turns a team details reply into the next scoring step on the dashboard. It first uses the toss
 * to decide which team's players go to parseBatters and which to parseBowlers. Then, based on the
 * caller's team id and match state, it reports the state through sendMatchStatusUpdate and opens
 * the next screen with showScoringOrToss. Message and error replies are ignored.
 */
package com.brinerio.gsem;

import android.os.Bundle;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class TeamDataCallback implements ResponseListener {
    final TabbedDashboardActivity activity;
    final int currentTeamId;
    final int matchId;
    final String matchState;

    TeamDataCallback(TabbedDashboardActivity activity, int currentTeamId, int matchId, String matchState) {
        this.activity = activity;
        this.currentTeamId = currentTeamId;
        this.matchId = matchId;
        this.matchState = matchState;
    }


    @Override
    public void onMessage(String result) {

    }

    @Override
    public void onSuccess(JSONObject object) {
        try {
            // A missing key here, or a non-numeric activity.userId further down, throws into the
            // catch at the end, so nothing after that point runs and no screen opens.
            JSONObject jsonObject = object.getJSONObject("XSCData");
            JSONObject teamDetailsObject = jsonObject.getJSONObject("team");
            JSONObject teamAObject = teamDetailsObject.getJSONObject("teamA");
            JSONObject teamBObject = teamDetailsObject.getJSONObject("teamB");
            JSONArray teamAPlayers = teamAObject.getJSONArray("players");
            JSONArray teamBPlayers = teamBObject.getJSONArray("players");

            int TOSS_WON_BY = teamDetailsObject.getInt("TOSS_WON_BY");
            String TOSS_DECISION = teamDetailsObject.getString("TOSS_DECISION");
            int teamA_MatchTeamId = teamAObject.getInt("match_team_id");
            int teamB_MatchTeamId = teamBObject.getInt("match_team_id");

            // The batting side is the toss winner when the decision is BAT, and the other team
            // otherwise. Example: teamA id 11, teamB id 12, TOSS_WON_BY 12, decision "bowl": the
            // teamB branch runs, its not-BAT test passes, and teamA bats while teamB bowls.
            if (TOSS_WON_BY == teamA_MatchTeamId) {
                if (TOSS_DECISION.equalsIgnoreCase("BAT")) {
                    activity.parseBatters(teamAPlayers);
                    activity.parseBowlers(teamBPlayers);
                }
                else {
                    activity.parseBatters(teamBPlayers);
                    activity.parseBowlers(teamAPlayers);
                }
            }
            else if (TOSS_WON_BY == teamB_MatchTeamId) {
                if (!TOSS_DECISION.equalsIgnoreCase("BAT")) {
                    activity.parseBatters(teamAPlayers);
                    activity.parseBowlers(teamBPlayers);
                }
                else {
                    activity.parseBatters(teamBPlayers);
                    activity.parseBowlers(teamAPlayers);
                }
            }

            Bundle bundle;
            // When currentTeamId equals the numeric userId, the flow opens the striker choice
            // directly without sending any status update.
            if (currentTeamId == Integer.parseInt(activity.userId)) {
                bundle = new Bundle();
                bundle.putString("currentMatchState", "striker");
                bundle.putParcelableArrayList("batsManDetails", activity.battingScores);
                bundle.putInt("matchId", matchId);
                bundle.putInt("scorerId", activity.scorerId);
                bundle.putBoolean("match_flow", true);
                activity.showScoringOrToss("choose_striker", bundle);
            } else {
                // Otherwise matchState, compared without regard to case, picks the step: bowler
                // opens the live score, change-scorer only sends the update, striker asks for the
                // non-striker, non-striker asks for change-scorer, and any other state asks for a
                // bowler.
                if (matchState.equalsIgnoreCase("bowler")) {
                    activity.app.sendMatchStatusUpdate(matchId, activity.userId, "bowler", activity.mWonId, "", "", activity.tossWonTeamObject);
                    bundle = new Bundle();
                    bundle.putString("match_id", "" + matchId);
                    // Live_score receives the match id as a string under match_id, unlike the int
                    // matchId the other screens get.
                    activity.showScoringOrToss("Live_score", bundle);
                } else if (matchState.equalsIgnoreCase("change-scorer")) {
                    // No bundle or screen follows this update, so the dashboard stays where it is.
                    activity.app.sendMatchStatusUpdate(matchId, activity.userId, "change-scorer", activity.mWonId, "", "", activity.tossWonTeamObject);
                } else if (matchState.equalsIgnoreCase("striker")) {
                    bundle = new Bundle();
                    activity.app.sendMatchStatusUpdate(matchId, activity.userId, "striker", activity.mWonId, "", "", activity.tossWonTeamObject);
                    bundle.putString("currentMatchState", "non-striker");
                    bundle.putParcelableArrayList("batsManDetails", activity.battingScores);
                    bundle.putInt("matchId", matchId);
                    bundle.putInt("scorerId", activity.scorerId);
                    bundle.putBoolean("match_flow", true);
                    activity.showScoringOrToss("choose_striker", bundle);
                } else if (matchState.equalsIgnoreCase("non-striker")) {
                    bundle = new Bundle();
                    activity.app.sendMatchStatusUpdate(matchId, activity.userId, "non-striker", activity.mWonId, "", "", activity.tossWonTeamObject);
                    bundle.putString("currentMatchState", "change-scorer");
                    bundle.putParcelableArrayList("batsManDetails", activity.battingScores);
                    bundle.putInt("matchId", matchId);
                    bundle.putInt("scorerId", activity.scorerId);
                    // Striker and NonStriker are passed as 0 only in this step.
                    bundle.putInt("Striker", 0);
                    bundle.putInt("NonStriker", 0);
                    bundle.putBoolean("match_flow", true);
                    activity.showScoringOrToss("choose_striker", bundle);
                } else {
                    bundle = new Bundle();
                    bundle.putString("currentMatchState", "bowler");
                    // The bowling list goes under the same batsManDetails key that the batting
                    // steps use.
                    bundle.putParcelableArrayList("batsManDetails", activity.bowlingScores);
                    bundle.putInt("matchId", matchId);
                    bundle.putInt("scorerId", activity.scorerId);
                    bundle.putBoolean("match_flow", true);
                    activity.showScoringOrToss("choose_striker", bundle);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(String error) {

    }
}
