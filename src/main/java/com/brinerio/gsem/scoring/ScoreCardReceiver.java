/*
 * Listens for broadcasts and reloads FullScoreCardFragment's full score when the broadcast's match
 * id equals the fragment's.
 */
package com.brinerio.gsem.scoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScoreCardReceiver extends BroadcastReceiver {
    final FullScoreCardFragment fragment;

    ScoreCardReceiver(FullScoreCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A broadcast without matchId reads as 0, so it triggers a reload only when the
            // fragment's matchId is also 0.
            int matchId = intent.getIntExtra("matchId", 0);
            if(matchId == fragment.matchId)
                fragment.loadFullScore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
