/*
 * Handles taps in the leaderboard's team list by recording the tapped team's id on
 * FragmentLeaderBoardFour and reloading its statistics.
 */
package com.brinerio.gsem.tournamentMatch;

import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.tournament.TeamDetails;

class PlayerStatsSelectListener implements TeamListAdapter.ItemClickListener {
    final FragmentLeaderBoardFour leaderBoardFragment;

    PlayerStatsSelectListener(FragmentLeaderBoardFour leaderBoardFragment) {
        this.leaderBoardFragment = leaderBoardFragment;
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the fragment's teams list directly, and each entry must be a
        // TeamDetails or the cast fails.
        TeamDetails team = (TeamDetails) leaderBoardFragment.teams.get(position);
        leaderBoardFragment.teamId = team.getTeamId();

        // track the player statics screen
        RequestManager.getInstance(leaderBoardFragment.getActivity()).getRequestQueue().cancelAll("Player Statics");

        // load tournament team statics
        leaderBoardFragment.loadStatistics();
    }
}
