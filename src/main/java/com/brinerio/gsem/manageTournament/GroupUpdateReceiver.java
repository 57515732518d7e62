/*
 * Updates one team's group in the fragment's team list when a broadcast arrives with a team id,
 * group name and group id, then refreshes the joined-teams list. Any exception, such as a group id
 * that is not a number, is logged under the fragment's request source rather than thrown.
 */
package com.brinerio.gsem.manageTournament;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brinerio.gsem.tournament.TeamDetails;

class GroupUpdateReceiver extends BroadcastReceiver {
    final TournamentHomeFrag frag;

    GroupUpdateReceiver(TournamentHomeFrag frag) {
        super();
        this.frag = frag;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String teamId = bundle.getString("teamId");
                String group = bundle.getString("groupName");
                String groupId = bundle.getString("groupId");
                for (int ii = 0; ii < frag.teams.size(); ii++) {
                    TeamDetails details = frag.teams.get(ii);
                    // The team id is turned into a string and compared ignoring case; only the
                    // first match is updated, because of the break.
                    if (("" + details.getTeamId()).equalsIgnoreCase(teamId)) {
                        details.setGroupId(Integer.parseInt(groupId));
                        details.setGroupName(group);
                        break;
                    }
                }
                // Runs even when no team matched, so the list is redrawn either way.
                frag.teamsJoinedAdapter.notifyDataSetChanged();
            }
        } catch (Exception er) {
            Log.e(frag.requestSource, "er " + er);
        }
    }
}
