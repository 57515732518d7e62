/*
 * Broadcast receiver that copies match_id and stream_id from the intent onto the activity, then
 * opens the live stream for them.
 */
package com.brinerio.gsem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StreamIdReceiver extends BroadcastReceiver {
    final AccountNotificationActivity activity;

    StreamIdReceiver(AccountNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.streamId = String.valueOf(intent.getIntExtra("stream_id", 0));
        activity.matchId = intent.getStringExtra("match_id");
        // The value passed to showLiveStream is this string extra.
        activity.streamId = intent.getStringExtra("stream_id");
        activity.showLiveStream(activity.matchId, activity.streamId);
    }
}
