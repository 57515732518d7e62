/*
 * Reloads the match summary when a broadcast names the match the fragment shows. The int extra
 * matchId, 0 when absent, is turned into text and compared with the fragment's matchId string; any
 * exception is printed and dropped.
 */
package com.brinerio.gsem.scoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScoreSummaryReceiver extends BroadcastReceiver {
    final ScoreSummaryFragment fragment;

    ScoreSummaryReceiver(ScoreSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String matchId = intent.getIntExtra("matchId", 0) + "";
            if(matchId.equals(fragment.matchId))
                fragment.loadMatchSummary();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
