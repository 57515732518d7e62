package com.brinerio.gsem.utils;

/**
 * Passes the team id at the clicked position to team.listener; nothing happens when no listener is
 * set.
 */
class TeamItemClickListener implements MyProfileTeamAdapter.OnItemClickListener {
    final MyProfileTeam team;
    TeamItemClickListener(MyProfileTeam team) {
        this.team = team;
    }

    @Override
    public void onItemClick(int position) {
        if (team.listener != null) {
            team.listener.onTeamClick(team.teams.get(position).getTeamId());
        }
    }
}
