/*
 * Copies chat details from a local broadcast into the home fragment's public chat fields;
 * onCreateView registers it for the chatItems action.
 */
package com.brinerio.gsem.manageTournament;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class ChatInfoReceiver extends BroadcastReceiver {

    final TournamentHomeFrag frag;

    ChatInfoReceiver(TournamentHomeFrag frag){
        this.frag = frag;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // Bundle.getString yields null for an absent key, so a broadcast lacking a key clears that
        // field.
        frag.chatName = bundle.getString("chatName");
        frag.chatPicture = bundle.getString("chatPicture");
        frag.chatNumber = bundle.getString("chatNumber");
        frag.chatOpenFireName = bundle.getString("chatOpenFireName");
    }
}
