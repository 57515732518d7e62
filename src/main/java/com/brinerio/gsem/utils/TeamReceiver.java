/*
 * Makes the team screen fetch its teams again whenever any broadcast reaches this receiver; the
 * intent's contents are ignored.
 */
package com.brinerio.gsem.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TeamReceiver extends BroadcastReceiver {
    final MyProfileTeam team;
    TeamReceiver(MyProfileTeam team) {
        this.team = team;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        team.fetchTeams();
    }
}
