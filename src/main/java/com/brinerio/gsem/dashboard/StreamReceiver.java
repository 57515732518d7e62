/*
 * A broadcast receiver that, on each intent, stores the match_id and stream_id extras on its
 * SearchActivity and asks it to show that live stream.
 */
package com.brinerio.gsem.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StreamReceiver extends BroadcastReceiver {
    final SearchActivity activity;

    StreamReceiver(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.savedText = String.valueOf(intent.getIntExtra("stream_id", 0));
        activity.savedQuery = intent.getStringExtra("match_id");
        activity.savedText = intent.getStringExtra("stream_id");
        // Either value may be null when the intent lacks the string extra, and it is passed on as
        // is.
        activity.showLiveStream(activity.savedQuery, activity.savedText);
    }
}
