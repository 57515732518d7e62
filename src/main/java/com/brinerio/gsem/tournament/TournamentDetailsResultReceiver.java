/*
 * Receives the broadcast result of a tournament join and passes the intent's "result" code and
 * "msg" text to the activity's join result dialog.
 */
package com.brinerio.gsem.tournament;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TournamentDetailsResultReceiver extends BroadcastReceiver {
    final TournamentDetailsViewActivity activity;

    TournamentDetailsResultReceiver(TournamentDetailsViewActivity tournamentDetailsViewActivity) {
        super();
        this.activity = tournamentDetailsViewActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing result extra reads as 3, and a missing msg reads as null.
        int resultCode = intent.getIntExtra("result", 3);
        String responseMessage = intent.getStringExtra("msg");

        this.activity.showJoinResultDialog(resultCode, responseMessage);
    }
}
