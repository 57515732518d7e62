/*
 * Handles a tap on a team in the best-bowler leaderboard: it records the chosen team's id on the
 * fragment, cancels queued requests tagged "Player Statics", then asks the fragment to load
 * statistics again.
 */
package com.brinerio.gsem.tournamentMatch;

import com.brinerio.gsem.helpers.RequestManager;

class BestBowlerItemClickListener implements TeamListAdapter.ItemClickListener {
    final FragmentLeaderBoardBestBowler fragment;

    BestBowlerItemClickListener(FragmentLeaderBoardBestBowler fragmentLeaderBoardBestBowler) {
        this.fragment = fragmentLeaderBoardBestBowler;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes fragment.teams directly, so it must fall inside the list the adapter
        // was built from.
        this.fragment.teamId = this.fragment.teams.get(position).getTeamId();
        // Volley does not deliver responses for requests cancelled by tag, so responses to earlier
        // requests under this tag are dropped before the reload.
        RequestManager.getInstance(this.fragment.getActivity()).getRequestQueue().cancelAll("Player Statics");
        this.fragment.loadStatistics();
    }
}
