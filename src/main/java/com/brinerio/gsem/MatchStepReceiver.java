/*
 * Reacts to match-step broadcasts for the dashboard activity. It reads the match details, stores
 * the scorer id on the activity, and goes on only when the activity's userId equals that id as
 * text. The step name is mapped to a toss step, a step that does nothing, or a completed-toss
 * step. A toss step goes to showScoringOrToss with the match details, and a completed toss
 * launches ScoreActivity.
 */
package com.brinerio.gsem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.brinerio.gsem.scoring.ScoreActivity;

class MatchStepReceiver extends BroadcastReceiver {

    final TabbedDashboardActivity activity;

    MatchStepReceiver(TabbedDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String stepName = intent.getStringExtra("stepName");
        int matchId = intent.getIntExtra("matchId", 0);
        int matchTournId = intent.getIntExtra("tournId", 0);
        // Stored before the user check, so the activity keeps the latest scorer id even when this
        // device does not act. A missing extra gives 0.
        activity.scorerId = intent.getIntExtra("scorerId", 0);
        String matchStartTime = intent.getStringExtra("startTime");
        intent.getIntExtra("admin", 0);
        String matchType = intent.getStringExtra("matchType");
        // The ids are compared as strings, so scorerId 42 matches only a userId of exactly "42".
        if (activity.userId.equals(activity.scorerId + "")) {
            switch (stepName) {
                case "TOSS":
                case "toss_won_team":
                case "toss_won_selection":
                    stepName = "toss_match";
                    break;
                // Fetches score details with the activity's current batUserId, then falls through,
                // so the step name is cleared and nothing else runs.
                case "BAT_USER_ID":
                    activity.fetchMatchScoreDetails(matchId, activity.batUserId, "");
                    // falls through
                case "Striker_Updated":
                case "Live_score":
                    stepName = "";
                    break;
                case "SCORE_BOARD":
                // Any name not listed, including SCORE_BOARD, is treated as a completed toss.
                default:
                    stepName = "toss_completed";
                    break;
            }
            if (stepName.equals("toss_match")) {
                Bundle bundle = new Bundle();
                bundle.putString("matchStartTime", matchStartTime);
                bundle.putInt("matchId", matchId);
                bundle.putInt("tournId", matchTournId);
                bundle.putString("matchType", matchType);
                activity.showScoringOrToss(stepName, bundle);
            } else if (stepName.equals("toss_completed")) {
                if (activity.scoreActivityEnabled) {
                    if (activity.userId.equals(activity.scorerId + "")) {
                        if (activity.scoringDialog != null) {
                            activity.scoringDialog.dismiss();
                        }
                        Intent i = new Intent(activity.getApplicationContext(), ScoreActivity.class);
                        i.putExtra("MATCH_ID", matchId);
                        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        activity.startActivityForResult(i, 53772);
                        activity.scoreActivityEnabled = false;
                        // Launches are blocked for 6000 ms, and then a task posted to this
                        // thread's Looper re-enables them. A broadcast that arrives while they are
                        // blocked only sets the flag back to true.
                        new Handler().postDelayed(() -> activity.scoreActivityEnabled = true, 6000);
                    }
                } else {
                    activity.scoreActivityEnabled = true;
                }
            }
        }
    }
}
