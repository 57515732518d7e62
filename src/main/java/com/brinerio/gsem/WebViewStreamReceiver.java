/*
 * Receives a stream broadcast for WebViewActivity and saves its match_id and stream_id string
 * extras into the activity's fields. It then shows the live stream sheet for those values.
 */
package com.brinerio.gsem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WebViewStreamReceiver extends BroadcastReceiver {
    final WebViewActivity activity;

    WebViewStreamReceiver(WebViewActivity webViewActivity) {
        activity = webViewActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.streamId = String.valueOf(intent.getIntExtra("stream_id", 0));
        activity.matchId = intent.getStringExtra("match_id");
        activity.streamId =  intent.getStringExtra("stream_id");
        activity.showLiveStreamSheet(activity.matchId, activity.streamId);

    }
}
