/*
 * Broadcast receiver that reads match_id and stream_id from an incoming intent. It stores them on
 * PrivacySettingsActivity as detailText and statusText, then asks the activity to show its bottom
 * sheet with them.
 */
package com.brinerio.gsem.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PrivacyReceiver extends BroadcastReceiver {
    final PrivacySettingsActivity activity;

    PrivacyReceiver(PrivacySettingsActivity privacySettingsActivity) {
        this.activity = privacySettingsActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.statusText = String.valueOf(intent.getIntExtra("stream_id", 0));
        activity.detailText = intent.getStringExtra("match_id");
        activity.statusText = intent.getStringExtra("stream_id");
        // detailText is passed first and statusText second.
        activity.showBottomSheet(activity.detailText, activity.statusText);
    }
}
