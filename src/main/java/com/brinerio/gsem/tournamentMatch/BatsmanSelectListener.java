/*
 * Switches the best-batsman statistics to the team tapped in the team list. It stores that team's
 * id in the fragment, cancels any queued requests tagged "Player Statics", and then calls
 * loadStatistics.
 */
package com.brinerio.gsem.tournamentMatch;

import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.tournament.TeamDetails;

class BatsmanSelectListener implements TeamListAdapter.ItemClickListener {
  final FragmentBestBatsman batsmanFragment;

  BatsmanSelectListener(FragmentBestBatsman batsmanFragment) {
    this.batsmanFragment = batsmanFragment;
  }

  @Override
  public void onItemClick(final int position) {
    // Because of this cast, teams must hold a TeamDetails at every position the team adapter can
    // report.
    final TeamDetails team = (TeamDetails) this.batsmanFragment.teams.get(position);
    this.batsmanFragment.teamId = team.getTeamId();
    RequestManager.getInstance(this.batsmanFragment.getActivity()).getRequestQueue().cancelAll("Player Statics");
    this.batsmanFragment.loadStatistics();
  }
}
