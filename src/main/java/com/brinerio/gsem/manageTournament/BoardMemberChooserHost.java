/*
 * Handles invite taps and member actions from the board member list for TournamentHomeFrag. An
 * invite opens the board member chooser for the current tournament, and a pick made there reloads
 * the tournament through BoardMemberChooserBridge. A member action passes that member's user id
 * and the action string to removeBoardMember.
 */
package com.brinerio.gsem.manageTournament;

import com.brinerio.gsem.tournament.BoardMember;
import com.brinerio.gsem.tournament.BoardMembersAdapter;
import com.brinerio.gsem.tournament.TournamentChooseBoardMemberFragment;

class BoardMemberChooserHost
implements BoardMembersAdapter.BoardMemberListener {
    final TournamentHomeFrag frag;

    BoardMemberChooserHost(TournamentHomeFrag tournamentHomeFrag) {
        this.frag = tournamentHomeFrag;
    }

    @Override
    public void onInviteClicked() {
        // If there is no tournament id yet, no dialog is shown.
        if (this.frag.tournamentId != null) {
            TournamentChooseBoardMemberFragment tournamentChooseBoardMemberFragment = TournamentChooseBoardMemberFragment.newInstance(this.frag.tournamentId, new BoardMemberChooserBridge(this));
            tournamentChooseBoardMemberFragment.show(this.frag.getActivity().getSupportFragmentManager(), "hai");
        }
    }

    @Override
    public void onMemberAction(int position, String action) {
        // position indexes boardMembers, which begins with the invite placeholder when the user is an
        // admin.
        BoardMember boardMember = this.frag.boardMembers.get(position);
        this.frag.removeBoardMember(boardMember.getUserId(), action);
    }
}
