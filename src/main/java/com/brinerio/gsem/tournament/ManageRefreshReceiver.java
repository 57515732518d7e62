/*
 * Reloads the tournament details on the fragment, using its current tournamentId, for each
 * broadcast received; the intent's contents are not read.
 */
package com.brinerio.gsem.tournament;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ManageRefreshReceiver extends BroadcastReceiver {
    final TournamentManageFrag fragment;

    ManageRefreshReceiver(TournamentManageFrag target) {
        fragment = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.fetchTournamentDetails(fragment.tournamentId);
    }
}
