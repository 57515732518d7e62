/*
 * Turns an adapter row click into onTeamSelected with that row's team id, and does nothing when
 * the team screen has no listener set.
 */
package com.brinerio.gsem.utils;

class TeamItemClickListener implements MyProfileTeamAdapter.TeamItemClickListener {
    final MyProfileTeam team;
    TeamItemClickListener(MyProfileTeam team) {
        this.team = team;
    }

    @Override
    public void onItemClick(int position) {
        if (team.listener != null) {
            team.listener.onTeamSelected(team.teams.get(position).getTeamId());
        }
    }
}
