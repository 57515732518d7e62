/*
 * When clicked, passes the tag "select_team_join_tournament" to onJoinSelected on the
 * team-selection fragment's listener.
 */
package com.brinerio.gsem.tournamentJoin;

import android.view.View;

class TeamJoinClickListener implements View.OnClickListener {
    final TournamentSelectTeamFragment fragment;

    TeamJoinClickListener(TournamentSelectTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.listener.onJoinSelected("select_team_join_tournament");
    }
}
