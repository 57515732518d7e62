/*
 * Receives toss and scoring step broadcasts for SecondaryActivity. It stores scorerId on the
 * activity and acts only when the current user is that scorer. The stepName then picks the action:
 * toss steps open the toss dialog, live-score and striker steps do nothing, and any other step
 * opens ScoreActivity, limited by canOpenScoring.
 */
package com.brinerio.gsem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.brinerio.gsem.scoring.ScoreActivity;

class TossStepReceiver extends BroadcastReceiver {
    final SecondaryActivity activity;

    TossStepReceiver(SecondaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String stepName = intent.getStringExtra("stepName");
        int matchId = intent.getIntExtra("matchId", 0);
        int tournId = intent.getIntExtra("tournId", 0);
        // Stored before the check, so the activity keeps the latest scorer even when this user is
        // not the scorer.
        activity.scorerId = intent.getIntExtra("scorerId", 0);
        String matchStartTime = intent.getStringExtra("startTime");
        int admin = intent.getIntExtra("admin", 0);
        String matchType = intent.getStringExtra("matchType");

        // The ids are compared as strings, so userId must hold the decimal form of the scorer id,
        // for example "42" for 42.
        if (activity.userId.equals(activity.scorerId + "")) {
            String toastMessage = "";
            // A switch on a null string throws, so every sender must include the stepName extra.
            switch (stepName) {
                case "toss_won_selection":
                case "toss_won_team":
                case "TOSS":
                    toastMessage = "toss_match";
                    break;
                case "Live_score":
                case "BAT_USER_ID":
                case "Striker_Updated":
                    toastMessage = "";
                    break;
                // Any step not listed above, including unknown names, is treated as a completed
                // toss.
                default:
                    toastMessage = "toss_completed";
            }

            if (toastMessage.equals("toss_match")) {
                Bundle args = new Bundle();
                args.putString("matchStartTime", matchStartTime);
                args.putInt("matchId", matchId);
                args.putInt("tournId", tournId);
                args.putString("matchType", matchType);
                activity.showScoringOrToss(toastMessage, args);
            }else if(toastMessage.equals("toss_completed")) {
                if (activity.canOpenScoring) {
                    if(!activity.userId.equals(activity.scorerId+""))
                        return;
                    activity.canOpenScoring = false;
                    Handler handler = new Handler();
                    // Same 6000 ms guard as QuickMatchResponseHandler; both use the one field on
                    // the activity, so a launch from either path blocks the other for 6 seconds.
                    handler.postDelayed(() -> activity.canOpenScoring = true, 6000);

                    Intent tossIntent = new Intent(activity.getApplicationContext(), ScoreActivity.class);
                    tossIntent.putExtra("MATCH_ID", matchId);
                    // With REORDER_TO_FRONT, an existing ScoreActivity in the task is brought
                    // forward instead of a new copy being started.
                    tossIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    activity.startActivity(tossIntent);
                }
            }
        }
    }
}
