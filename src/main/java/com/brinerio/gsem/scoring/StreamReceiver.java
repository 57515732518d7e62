/*
 * Takes the match id and stream id from the broadcast, stores them on ScoreActivity, and opens the
 * live-stream sheet with them.
 */
package com.brinerio.gsem.scoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StreamReceiver extends BroadcastReceiver {
    final ScoreActivity activity;

    StreamReceiver(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        activity.pendingNote = String.valueOf(intent.getIntExtra("stream_id", 0));
        activity.secondaryNote = intent.getStringExtra("match_id");
        activity.pendingNote = intent.getStringExtra("stream_id");
        // The sheet takes the match id first and the stream id second.
        activity.showLiveStreamSheet(activity.secondaryNote, activity.pendingNote);
    }
}
