/*
 * Handles invite taps and member actions from the commentator list. An invite opens the
 * commentator chooser for the current tournament, and a selection made there reloads the
 * tournament through CommentatorChooserBridge. A member action sends the commentator's user id and
 * action to removeBoardMember, the same removal method the board member list uses.
 */
package com.brinerio.gsem.manageTournament;

import com.brinerio.gsem.tournament.CommentatorListAdapter;
import com.brinerio.gsem.tournament.TournamentChooseCommentatoresFragment;
import com.brinerio.gsem.tournament.TournamentMember;

class CommentatorChooserHost
implements CommentatorListAdapter.BoardMemberListener {
    final TournamentHomeFrag frag;

    CommentatorChooserHost(TournamentHomeFrag tournamentHomeFrag) {
        this.frag = tournamentHomeFrag;
    }

    @Override
    public void onInviteClicked() {
        // Nothing opens until a tournament id has been set.
        if (this.frag.tournamentId != null) {
            TournamentChooseCommentatoresFragment tournamentChooseCommentatoresFragment = TournamentChooseCommentatoresFragment.newInstance(this.frag.tournamentId, new CommentatorChooserBridge(this));
            tournamentChooseCommentatoresFragment.show(this.frag.getActivity().getSupportFragmentManager(), "hai");
        }
    }

    @Override
    public void onMemberAction(int position, String action) {
        // position indexes commentators, which begins with the invite placeholder when the user is an
        // admin.
        TournamentMember tournamentMember = this.frag.commentators.get(position);
        this.frag.removeBoardMember(tournamentMember.getUserId(), action);
    }
}
