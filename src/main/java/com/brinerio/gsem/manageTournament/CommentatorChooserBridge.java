/*
 * Passes a commentator selection back to the tournament screen, which reloads tournament details
 * for the id that the chooser dialog reports.
 */
package com.brinerio.gsem.manageTournament;

import com.brinerio.gsem.tournament.TournamentChooseCommentatoresFragment;

class CommentatorChooserBridge
implements TournamentChooseCommentatoresFragment.CommentatorListener {
    final CommentatorChooserHost outer;

    CommentatorChooserBridge(CommentatorChooserHost commentatorChooserHost) {
        this.outer = commentatorChooserHost;
    }

    @Override
    public void onSelected(String tournamentId) {
        this.outer.frag.loadTournamentDetails(tournamentId);
    }
}
