/*
 * Receives stream broadcasts and opens the dashboard's live stream sheet for the match and stream
 * ids carried in the intent.
 */
package com.brinerio.gsem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MatchStreamReceiver extends BroadcastReceiver {
  final TabbedDashboardActivity activity;

  MatchStreamReceiver(TabbedDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    activity.streamId = String.valueOf(intent.getIntExtra("stream_id",0));
    activity.matchId = intent.getStringExtra("match_id");
    activity.streamId = intent.getStringExtra("stream_id");
    // Both ids are stored on the activity before the sheet is opened with them.
    activity.showLiveStreamSheet(activity.matchId,activity.streamId);
  }
}
