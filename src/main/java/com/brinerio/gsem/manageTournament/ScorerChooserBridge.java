/*
 * Passes a scorer selection back to the tournament screen, which reloads its details for the
 * tournament id that the chooser reports.
 */
package com.brinerio.gsem.manageTournament;

import com.brinerio.gsem.tournament.TournamentChooseScorerFragment;

class ScorerChooserBridge
implements TournamentChooseScorerFragment.ScorerListener {
    final ScorerChooserHost outer;

    ScorerChooserBridge(ScorerChooserHost scorerChooserHost) {
        this.outer = scorerChooserHost;
    }

    @Override
    public void onSelected(String tournamentId) {
        this.outer.frag.loadTournamentDetails(tournamentId);
    }
}
