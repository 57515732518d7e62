/*
 * Receives a broadcast carrying a match id and a stream id, stores both on
 * TournamentDetailsViewActivity and opens the activity's live stream sheet for them.
 */
package com.brinerio.gsem.tournament;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StreamInfoReceiver extends BroadcastReceiver {
    final TournamentDetailsViewActivity activity;

    StreamInfoReceiver(TournamentDetailsViewActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        activity.streamId = String.valueOf(intent.getIntExtra("stream_id", 0));
        activity.matchId = intent.getStringExtra("match_id");
        // The stream id passed to the sheet is this string extra, read after the int-based
        // assignment above.
        activity.streamId = intent.getStringExtra("stream_id");
        activity.showLiveStreamSheet(activity.matchId, activity.streamId);
    }
}
