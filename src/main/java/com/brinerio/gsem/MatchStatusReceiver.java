package com.brinerio.gsem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered for the local "receive_match_updates" broadcast (MyApp socket match steps): asks the
 * server for the match type, and MatchResultCallback then routes the step.
 */
class MatchStatusReceiver extends BroadcastReceiver {
    final TabbedDashboardActivity activity;

    MatchStatusReceiver(TabbedDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.fetchMatchTypeStatus(intent);
    }
}
