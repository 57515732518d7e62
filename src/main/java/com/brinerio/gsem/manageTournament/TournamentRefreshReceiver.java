/*
 * Reloads the tournament screen's details for its current tournament id on every intent it
 * receives, whatever the action or extras.
 */
package com.brinerio.gsem.manageTournament;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TournamentRefreshReceiver
extends BroadcastReceiver {
    final TournamentHomeFrag frag;

    TournamentRefreshReceiver(TournamentHomeFrag tournamentHomeFrag) {
        this.frag = tournamentHomeFrag;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.frag.loadTournamentDetails(this.frag.tournamentId);
    }
}
