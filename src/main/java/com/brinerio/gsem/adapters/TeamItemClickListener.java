/*
 * Sends a tap on a team's view to the adapter's showTeamMenu, passing the tapped view and the team
 * captured when the listener was created.
 */
package com.brinerio.gsem.adapters;

import android.view.View;

import com.brinerio.gsem.model.Team;

class TeamItemClickListener implements View.OnClickListener {

    final TeamBottomSheetAdapter adapter;
    final Team team;

    TeamItemClickListener(TeamBottomSheetAdapter adapter, final Team team) {
        this.adapter = adapter;
        this.team = team;
    }

    @Override
    public void onClick(View v) {
        adapter.showTeamMenu(v, team);
    }
}
