/*
 * When a team is tapped, stores its id on FragmentMostValuablePlayer, cancels queued requests
 * tagged "Player Statics" and reloads the MVP data for that team.
 */
package com.brinerio.gsem.tournamentMatch;

import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.tournament.TeamDetails;

class MostValuablePlayerTeamSelectListener implements TeamListAdapter.ItemClickListener {
    final FragmentMostValuablePlayer fragment;

    MostValuablePlayerTeamSelectListener(FragmentMostValuablePlayer fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        TeamDetails teamDetails = fragment.teams.get(position);
        fragment.teamId = teamDetails.getTeamId();
        RequestManager.getInstance(fragment.getActivity()).getRequestQueue().cancelAll("Player Statics");
        fragment.loadTournamentMvp();
    }
}
