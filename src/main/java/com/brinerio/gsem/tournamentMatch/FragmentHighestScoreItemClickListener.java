/*
 * Switches FragmentHighestScore to the tapped team and reloads its statistics.
 */
package com.brinerio.gsem.tournamentMatch;

import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.tournament.TeamDetails;

class FragmentHighestScoreItemClickListener implements TeamListAdapter.ItemClickListener {
  final FragmentHighestScore fragment;

  FragmentHighestScoreItemClickListener(FragmentHighestScore fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(int position) {
    TeamDetails item = fragment.teams.get(position);
    fragment.teamId = item.getTeamId();

    // Drops a load still pending for the previous team before the new team's load starts.
    RequestManager.getInstance(fragment.getActivity()).getRequestQueue().cancelAll("Player Statics");
    fragment.loadStatistics();
  }
}
