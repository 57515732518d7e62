/*
 * Receives callbacks from a tapped team's detail dialog; neither a name change nor a group change
 * causes any action, so neither reloads the home screen.
 */
package com.brinerio.gsem.manageTournament;

import com.brinerio.gsem.team.TeamDetailFrag;

class TeamDetailCallback implements TeamDetailFrag.TeamDetailListener {
    final TeamsJoinedClickListener listener;

    TeamDetailCallback(TeamsJoinedClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTeamNameChanged(String groupName) {

    }

    @Override
    public void onGroupIdChanged(int users) {

    }
}
