/*
 * Calls loadMatchInfo on the activity each time the broadcast it is registered for arrives. The
 * intent's contents are not read.
 */
package com.brinerio.gsem.scoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MatchInfoReceiver extends BroadcastReceiver {
    final ScoreActivity activity;

    MatchInfoReceiver(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadMatchInfo();
    }
}
