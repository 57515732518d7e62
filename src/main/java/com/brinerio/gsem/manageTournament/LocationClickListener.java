package com.brinerio.gsem.manageTournament;

import com.brinerio.gsem.dashboard.MatchDetailsViewFragment;

/**
 * Sheet listener for a tournament match that is not yet live (MatchClickHandler, non-scorer). A
 * sheet action changes the match, so the tournament details are loaded again.
 */
class LocationClickListener implements MatchDetailsViewFragment.MatchDetailsListener {
    final MatchClickHandler handler;

    LocationClickListener(MatchClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onMatchSelected(int matchId) {
        this.handler.frag.loadTournamentDetails(this.handler.frag.tournamentId);
    }

    @Override
    public void onPositionSelected(String s) {
    }

    @Override
    public void onChallengeRequested(int matchId, int position, int requiredPlayers) {
        this.handler.frag.loadTournamentDetails(this.handler.frag.tournamentId);
    }

    @Override
    public void onDismissed() {
    }
}
