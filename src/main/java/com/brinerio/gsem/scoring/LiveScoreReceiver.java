/*
 * Receives live-score broadcasts for ScoreActivity. It stores the intent's scorerId on the
 * activity and reloads the match info when stepName is "Live_score".
 */
package com.brinerio.gsem.scoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * BroadcastReceiver for live score updates
 */
class LiveScoreReceiver extends BroadcastReceiver {
    
    private final ScoreActivity activity;
    
    LiveScoreReceiver(ScoreActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        String stepName = intent.getStringExtra("stepName");
        int matchId = intent.getIntExtra("matchId", 0);
        // This is set for every broadcast, whatever its stepName. A missing scorerId extra sets
        // the field to 0.
        activity.scorerId = intent.getIntExtra("scorerId", 0);
        // Any other stepName is received with no further action.
        switch (stepName) {
            case "Live_score":
                activity.loadMatchInfo();
                break;
        }
    }
}
