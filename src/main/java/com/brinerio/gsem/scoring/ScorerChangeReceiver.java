/*
 * Reacts to a scorer-change broadcast for ScoreActivity. When the broadcast concerns this
 * activity's match and the new scorer is not the current user, the match info is reloaded and any
 * open scoring dialog is dismissed.
 */
package com.brinerio.gsem.scoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * BroadcastReceiver for scorer change events
 */
class ScorerChangeReceiver extends BroadcastReceiver {
    
    private final ScoreActivity activity;
    
    ScorerChangeReceiver(ScoreActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        String scorerId = intent.getStringExtra("scorerId");
        // Match ids are compared as strings, so the activity's matchId is turned into text first.
        // A broadcast for any other match is ignored.
        if (intent.getStringExtra("matchId").equals("" + activity.matchId)) {
            if (!scorerId.equals(activity.userId)) {
                activity.loadMatchInfo();
                if (activity.scoringDialog != null) {
                    activity.scoringDialog.dismiss();
                }
            }
        }
    }
}
