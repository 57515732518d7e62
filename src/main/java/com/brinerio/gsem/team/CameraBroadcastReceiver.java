/*
 * Takes a broadcast carrying match and stream identifiers, stores them as draft values on the
 * owning EditTeamActivity, and asks that activity to show its bottom sheet with them.
 */
package com.brinerio.gsem.team;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CameraBroadcastReceiver extends BroadcastReceiver {
    final EditTeamActivity activity;

    CameraBroadcastReceiver(EditTeamActivity _activity) {
        super();
        this.activity = _activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.draftText = String.valueOf(intent.getIntExtra("stream_id", 0));
        activity.draftSubtitle = intent.getStringExtra("match_id");
        activity.draftText = intent.getStringExtra("stream_id");
        // Both draft fields are set before this call reads them.
        activity.showBottomSheet(activity.draftSubtitle, activity.draftText);
    }
}
