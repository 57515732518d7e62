/*
 * Connects the row and join actions of the hosted and joined tournament list to the
 * TournamentJoinandHostList owner held since construction.
 */
package com.brinerio.gsem.tournament;

import com.brinerio.gsem.adapters.HostedJoinedTournamentAdapter;

class JoinHostItemListener implements HostedJoinedTournamentAdapter.TournamentActionListener {
  final TournamentJoinandHostList owner;

  JoinHostItemListener(TournamentJoinandHostList owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(int position) {
  }

  @Override
    public void onJoinClick(int position) {

    }
}
