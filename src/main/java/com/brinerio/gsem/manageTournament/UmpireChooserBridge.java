/*
 * Passes an umpire selection back to the tournament screen, which reloads its details for the
 * tournament id that the chooser reports.
 */
package com.brinerio.gsem.manageTournament;

import com.brinerio.gsem.tournament.TournamentChooseUmpiresFragment;

class UmpireChooserBridge
implements TournamentChooseUmpiresFragment.UmpireListener {
    final UmpireChooserHost outer;

    UmpireChooserBridge(UmpireChooserHost umpireChooserHost) {
        this.outer = umpireChooserHost;
    }

    @Override
    public void onSelected(String tournamentId) {
        this.outer.frag.loadTournamentDetails(tournamentId);
    }
}
