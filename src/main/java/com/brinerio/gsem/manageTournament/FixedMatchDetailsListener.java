package com.brinerio.gsem.manageTournament;

import com.brinerio.gsem.dashboard.MatchDetailsViewFragment;

/**
 * Sheet listener for a fixed tournament match that cannot be tossed yet (MatchClickHandler). A
 * sheet action changes the match, so the tournament details are loaded again.
 */
class FixedMatchDetailsListener implements MatchDetailsViewFragment.MatchDetailsListener {
    final MatchClickHandler handler;

    FixedMatchDetailsListener(MatchClickHandler handler) {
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
