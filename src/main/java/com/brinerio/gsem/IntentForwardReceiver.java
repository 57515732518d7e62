/*
 * Passes every intent it receives, unchanged, to the TabbedDashboardActivity given at construction
 * through handleNotificationIntent, so that activity does all the handling.
 */
package com.brinerio.gsem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class IntentForwardReceiver extends BroadcastReceiver {

    final TabbedDashboardActivity activity;

    IntentForwardReceiver(TabbedDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.handleNotificationIntent(intent);
    }
}
