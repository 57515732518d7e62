/*
 * Relays broadcasts to the TabbedDashboardActivity it was built with. onReceive calls that
 * activity's resumeUpdates and bases no decision on the intent it receives.
 */
package com.brinerio.gsem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ActionBroadcastReceiver extends BroadcastReceiver {

    final TabbedDashboardActivity activity;

    ActionBroadcastReceiver(TabbedDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast received calls resumeUpdates, whatever its action or extras.
        intent.getAction();
        activity.resumeUpdates();
    }
}
