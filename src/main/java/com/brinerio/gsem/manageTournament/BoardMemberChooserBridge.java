/*
 * Passes a board member pick from the chooser dialog back to the tournament screen, which reloads
 * tournament details with the string the chooser passes.
 */
package com.brinerio.gsem.manageTournament;

import com.brinerio.gsem.tournament.TournamentChooseBoardMemberFragment;

class BoardMemberChooserBridge
implements TournamentChooseBoardMemberFragment.MemberSelectCallback {
    final BoardMemberChooserHost outer;

    BoardMemberChooserBridge(BoardMemberChooserHost host) {
        this.outer = host;
    }

    @Override
    public void onMemberSelected(String s) {
        this.outer.frag.loadTournamentDetails(s);
    }
}
