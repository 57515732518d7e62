/*
 * Redraws PlayerDetailsFragment's player list when a broadcast carries an UPDATE extra equal to
 * "update".
 */
package com.brinerio.gsem.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UpdateBroadcastReceiver extends BroadcastReceiver {
    final PlayerDetailsFragment fragment;

    UpdateBroadcastReceiver(PlayerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The comparison is case-sensitive; any other value leaves the list as it is.
        if (intent.getExtras().getString("UPDATE").equals("update")) {
            this.fragment.playerAdapter.notifyDataSetChanged();
        }

    }
}
