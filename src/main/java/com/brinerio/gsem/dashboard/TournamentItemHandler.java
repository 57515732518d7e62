/*
 * Turns taps in the nearby-tournaments list into fragment actions. Each handler looks up the
 * tournament by adapter position in the fragment's tournaments list, which must still line up with
 * what the adapter shows.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.adapters.NearTournamentsAdapter;

class TournamentItemHandler implements NearTournamentsAdapter.NearTournamentListener {

    final TournamentLisBottomSheetFragment fragment;

    TournamentItemHandler(TournamentLisBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onJoinClick(int position) {
        fragment.verifyTournament(fragment.tournaments.get(position).getTournamentId(), fragment.tournaments.get(position).getPlayersPerTeam(), fragment.tournaments.get(position).getEntranceFee(), fragment.tournaments.get(position).getNumberOfTeams());
    }

    @Override
    public void onItemClick(int position) {
        // Reports the tournament's id and join flag to the fragment's listener first, then closes
        // the bottom sheet.
        fragment.listener.onTournamentStatusChanged(fragment.tournaments.get(position).getTournamentId(), fragment.tournaments.get(position).isCanJoin());
        fragment.dismiss();
    }
}
