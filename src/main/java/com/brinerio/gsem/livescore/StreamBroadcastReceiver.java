/*
 * Receives the local START_CAMERA broadcast while LiveMatchActivity is resumed, stores the match
 * and stream ids from the intent on the activity, and opens the stream sheet.
 */
package com.brinerio.gsem.livescore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StreamBroadcastReceiver extends BroadcastReceiver {
    final LiveMatchActivity activity;

    StreamBroadcastReceiver(LiveMatchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Get extra data included in the Intent
        activity.streamId = String.valueOf(intent.getIntExtra("stream_id", 0));
        activity.matchId = intent.getStringExtra("match_id");
        // This string read replaces the value set from getIntExtra above, so only this one reaches
        // showLiveStream.
        activity.streamId = intent.getStringExtra("stream_id");
        activity.showLiveStream(activity.matchId, activity.streamId);
    }
}
