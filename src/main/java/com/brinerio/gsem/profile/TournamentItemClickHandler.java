/*
 * Maps a tap on a tournament row to the fragment's listener, passing the tournament id with role
 * "admin" when the user administers it and "player" otherwise.
 */
package com.brinerio.gsem.profile;

import com.brinerio.gsem.model.TournamentInfo;

class TournamentItemClickHandler implements TournamentListAdapter.OnTournamentClickListener {
    final MyTournamentListFragment fragment;

    TournamentItemClickHandler(MyTournamentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes filteredTournaments, so it must refer to the same list the adapter
        // is showing.
        TournamentInfo tournamentInfo = fragment.filteredTournaments.get(position);
        if (tournamentInfo.isAdmin()) {
            fragment.listener.onFragmentInteraction(tournamentInfo.getTournamentId(), "admin");
        } else {
            if (tournamentInfo.isAdmin())
                return;
            fragment.listener.onFragmentInteraction(tournamentInfo.getTournamentId(), "player");
        }
    }
}
