/*
 * On any broadcast it receives, calls slideToCricspace on the TabbedDashboardActivity given at
 * construction, without reading the intent.
 */
package com.brinerio.gsem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshBroadcastReceiver extends BroadcastReceiver {

    final TabbedDashboardActivity activity;

    RefreshBroadcastReceiver(TabbedDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.slideToCricspace();
    }
}
