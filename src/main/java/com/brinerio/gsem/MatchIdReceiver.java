/*
 * Broadcast receiver that reads the match_id extra and asks SecondaryActivity to open its live
 * score dialog for that match.
 */
package com.brinerio.gsem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MatchIdReceiver extends BroadcastReceiver {
    final SecondaryActivity activity;

    MatchIdReceiver(SecondaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            // A missing extra gives 0, which is still passed on; any exception from the dialog
            // call is discarded.
            int stream_id = intent.getIntExtra("match_id", 0);
            activity.showLiveScoreDialog(stream_id);

        } catch (Exception e) {
        }
    }
}
