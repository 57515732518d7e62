/*
 * Copies the match_id and stream_id string extras from an incoming intent into the activity's
 * savedStatus and savedDescription fields, then opens the activity's bottom sheet with them.
 */
package com.brinerio.gsem.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LiveStreamReceiver extends BroadcastReceiver {
    final EditProfileActivity activity;

    LiveStreamReceiver(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.savedDescription = String.valueOf(intent.getIntExtra("stream_id", 0));
        this.activity.savedStatus = intent.getStringExtra("match_id");
        this.activity.savedDescription = intent.getStringExtra("stream_id");
        // Either argument is null if the intent lacked that string extra.
        this.activity.showBottomSheet(this.activity.savedStatus, this.activity.savedDescription);
    }
}
