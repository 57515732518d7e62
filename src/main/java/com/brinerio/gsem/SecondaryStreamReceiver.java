/*
 * Copies the match_id and stream_id extras of a received broadcast into the secondary activity's
 * pendingValue and pendingText fields, then opens the live stream sheet with those values.
 */
package com.brinerio.gsem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SecondaryStreamReceiver extends BroadcastReceiver {
    final SecondaryActivity activity;

    SecondaryStreamReceiver(SecondaryActivity secondaryActivity) {
        activity = secondaryActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.pendingText = String.valueOf(intent.getIntExtra("stream_id", 0));
        // getStringExtra returns null when the extra is absent or is not a String, and that null
        // reaches showLiveStreamSheet.
        activity.pendingValue = intent.getStringExtra("match_id");
        activity.pendingText =  intent.getStringExtra("stream_id");
        activity.showLiveStreamSheet(activity.pendingValue, activity.pendingText);

    }
}
