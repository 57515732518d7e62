/*
 * Reacts to a team chosen in the best-fielder team list by storing its id on the fragment and
 * reloading statistics.
 */
package com.brinerio.gsem.tournamentMatch;

import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.tournament.TeamDetails;

class BestFielderSelectListener implements TeamListAdapter.ItemClickListener {

    final FragmentBestFielder fielder;

    BestFielderSelectListener(FragmentBestFielder fragmentBestFielder) {

        this.fielder = fragmentBestFielder;
    }

    @Override
    public void onItemClick(int position) {

        TeamDetails team = this.fielder.teams.get(position);
        this.fielder.teamId = team.getTeamId();
        // Requests still queued under the "Player Statics" tag are cancelled first, so their
        // responses are not delivered once loadStatistics starts loading for the new team.
        RequestManager.getInstance(this.fielder.getActivity()).getRequestQueue().cancelAll("Player Statics");
        this.fielder.loadStatistics();
    }
}
