/*
 * Copies four string extras from a broadcast into TournamentManageFrag's title, status, date and
 * location fields, taken in that order from chatName, chatPicture, chatNumber and
 * chatOpenFireName.
 */
package com.brinerio.gsem.tournament;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class ChatInfoReceiver extends BroadcastReceiver {
    final TournamentManageFrag fragment;

    ChatInfoReceiver(TournamentManageFrag target) {
        fragment = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent must carry extras, since getExtras returns null otherwise.
        Bundle bundle = intent.getExtras();
        fragment.tournamentTitle = bundle.getString("chatName");
        fragment.tournamentStatus = bundle.getString("chatPicture");
        fragment.tournamentDate = bundle.getString("chatNumber");
        fragment.tournamentLocation = bundle.getString("chatOpenFireName");
    }
}
