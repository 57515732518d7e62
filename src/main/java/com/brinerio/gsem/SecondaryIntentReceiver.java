package com.brinerio.gsem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes every received broadcast unchanged to fetchMatchTypeStatus, which decides what it means.
 */
class SecondaryIntentReceiver extends BroadcastReceiver {
    final SecondaryActivity activity;

    SecondaryIntentReceiver(SecondaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.fetchMatchTypeStatus(intent);
    }
}
