/*
 * When a team row is tapped in FragmentLeaderBoardSix, it stores that team's id on the fragment,
 * drops any pending "Player Statics" requests from the shared queue and reloads statistics.
 */
package com.brinerio.gsem.tournamentMatch;

import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.tournament.TeamDetails;

class PlayerStatsItemClickListener implements TeamListAdapter.ItemClickListener {
    final FragmentLeaderBoardSix fragment;

    PlayerStatsItemClickListener(FragmentLeaderBoardSix fragmentLeaderBoardSix) {
        fragment = fragmentLeaderBoardSix;
    }

    @Override
    public void onItemClick(int pos) {
        // The cast assumes the teams list holds a TeamDetails at this position; any other element
        // type throws ClassCastException.
        TeamDetails team = (TeamDetails) fragment.teams.get(pos);
        fragment.teamId = team.getTeamId();
        // Cancel pending player statistics requests before loading again
        RequestManager.getInstance(fragment.getActivity()).getRequestQueue().cancelAll("Player Statics");
        fragment.loadStatistics();
    }
}
