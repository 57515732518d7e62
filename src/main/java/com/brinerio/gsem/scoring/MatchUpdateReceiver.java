/*
 * Routes local match update broadcasts to a scoring dialog fragment. The extras are first copied
 * onto the fragment's shared fields: scorer, batting user, team names and ids, toss result and
 * over count. Then, only when the current user id equals the admin or super admin extra, the step
 * name chooses the next action: reload the score, show the bat or bowl step, load the teams, open
 * scoring, show the live score, or show the over count step. Any exception is logged and the
 * broadcast has no further effect.
 */
package com.brinerio.gsem.scoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class MatchUpdateReceiver extends BroadcastReceiver {
    final DialogScoringFragment fragment;

    MatchUpdateReceiver(DialogScoringFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Read values from local broadcast extras
            String currentStep = intent.getStringExtra("stepName");
            int matchId = intent.getIntExtra("matchId", 0);
            fragment.scorerId = intent.getIntExtra("scorerId", 0);
            String startTime = intent.getStringExtra("startTime");
            int admin_id = intent.getIntExtra("admin", 0);
            int super_admin_id = intent.getIntExtra("superAdmin", 0);
            int access_id = intent.getIntExtra("accessId", 0);
            fragment.batUserId = intent.getIntExtra("bat_user_id", 0);

            int batOrBowl = intent.getIntExtra("toss_won_team", 0);
            // This value is overwritten below by wonTeamName from the JSON when that key is
            // present.
            fragment.wonTeamName = intent.getStringExtra("wonTeamName");
            String teamsObjStr = intent.getStringExtra("wonTeamObject");

            // Parse teams JSON directly from the intent string
            try {
                // Keys are read in order, so if one is missing the fields before it are updated
                // and the later fields keep their previous values.
                fragment.teamsJson = new JSONObject(teamsObjStr);
                fragment.teamAName = fragment.teamsJson.getString("teamAName");
                fragment.teamAImage = fragment.teamsJson.getString("teamAImage");
                fragment.teamBName = fragment.teamsJson.getString("teamBName");
                fragment.teamBImage = fragment.teamsJson.getString("teamBImage");
                fragment.teamAId = fragment.teamsJson.getInt("teamAId");
                fragment.teamAMatchId = fragment.teamsJson.getInt("teamAMatchId");
                fragment.teamBId = fragment.teamsJson.getInt("teamBId");
                fragment.teamBMatchId = fragment.teamsJson.getInt("teamBMatchId");
                fragment.tossWonTeamId = fragment.teamsJson.getInt("mWonId");
                fragment.tossLossTeamId = fragment.teamsJson.getInt("mLossId");
                fragment.wonTeamName = fragment.teamsJson.getString("wonTeamName");
                fragment.overCount = fragment.teamsJson.getInt("mOverCount");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Ids are compared as strings. An absent admin extra defaults to 0 and matches only a
            // user id stored as "0", which is also the default read from preferences.
            if (fragment.userId.equals(""+super_admin_id) || fragment.userId.equals(""+admin_id)) {
                // Switching on a null stepName throws, and the outer handler logs it.
                switch (currentStep) {
                    case "BAT_USER_ID":
                        // The batting user id copied from the extras above is passed through to
                        // the score response callback.
                        fragment.loadMatchScore(matchId, fragment.batUserId, "");
                        break;
                    case "toss_won_selection": {
                        // Show the bat/bowl decision step for the toss winner
                        Bundle args = new Bundle();
                        args.putString("WON_TEAM_NAME", fragment.wonTeamName);
                        args.putInt("ACCESS_ID", access_id);
                        args.putInt("MATCH_ID", matchId);
                        args.putInt("BAT_OR_BOWL", batOrBowl);
                        args.putString("TOSS_WON_OBJ", "" + fragment.teamsJson);
                        fragment.showStep("toss_won_selection", args);
                        break;
                    }
                    case "toss_won_team":
                        // batOrBowl comes from the toss_won_team extra and is passed on as the
                        // toss-won value for the teams response callback.
                        fragment.loadMatchTeams(matchId, access_id, batOrBowl);
                        break;
                    case "SCORE_BOARD":
                        // No action for scoreboard updates
                        break;
                    case "Scorer_Updated":
                        // scorerId was just set from this broadcast, so the current user opens
                        // scoring only when this update names them as scorer.
                        if (fragment.userId.equals("" + fragment.scorerId)) {
                            // Scorer -> navigate to ScoreActivity
                            fragment.dismiss();
                            Intent scoreIntent = new Intent(fragment.getActivity(), ScoreActivity.class);
                            scoreIntent.putExtra("MATCH_ID", matchId);
                            fragment.startActivity(scoreIntent);
                        } else {
                            // Non-scorer -> show the live score
                            Bundle args = new Bundle();
                            // The live score step receives the match id as a string, while the
                            // scoring activity receives it as an int.
                            args.putString("match_id", "" + matchId);
                            fragment.showStep("Live_score", args);
                        }
                        break;
                    case "over_count":
                        // Only the user with access is shown the over count step
                        if (fragment.userId.equals(String.valueOf(access_id))) {
                            fragment.showStep("over_count", null);
                        }
                        break;
                }
            }
        } catch (Exception e){
            Log.e("excep",""+ e);
        }
    }
}
