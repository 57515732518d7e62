/*
 * Click handler for the nearby tournaments list that looks up the tapped tournament in the
 * fragment's list by position. A join tap sends its id, players per team, entrance fee and team
 * count to verifyTournament. A row tap reports its id and admin flag to the fragment's listener.
 */
package com.brinerio.gsem.tournament;

import com.brinerio.gsem.adapters.NearTournamentsVerticalAdapter;

class TournamentRowClickListener implements NearTournamentsVerticalAdapter.NearTournamentVerticalListener {
    final TournamentListFragment fragment;

    TournamentRowClickListener(TournamentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onJoinClick(int position) {
        this.fragment.verifyTournament(this.fragment.tournaments.get(position).getTournamentId(),
                this.fragment.tournaments.get(position).getPlayersPerTeam(),
                this.fragment.tournaments.get(position).getEntranceFee(),
                this.fragment.tournaments.get(position).getNumberOfTeams());
    }

    @Override
    public void onItemClick(int position) {
        this.fragment.listener.onStatusChanged(this.fragment.tournaments.get(position).getTournamentId(),
                this.fragment.tournaments.get(position).isAdmin());
    }
}
