/*
 * Reloads the home fragment's tournament details when the awards dialog reports a change, and
 * skips the reload while no tournament id is set.
 */
package com.brinerio.gsem.manageTournament;

import com.brinerio.gsem.tournament.TournamentAwardsPrizesEditDialog;

class AwardsChangeListener implements TournamentAwardsPrizesEditDialog.AwardsCallback {
    final TournamentHomeFrag frag;

    AwardsChangeListener(TournamentHomeFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onAwardsChanged() {
        if( frag.tournamentId != null ){
            frag.loadTournamentDetails(frag.tournamentId);
        }
    }
}
