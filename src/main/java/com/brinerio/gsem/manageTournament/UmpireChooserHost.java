/*
 * Handles invite taps and member actions from the umpire list. An invite opens the umpire chooser
 * for the current tournament, and a selection reloads the details through UmpireChooserBridge. A
 * member action passes the umpire's user id and the action to removeBoardMember, the same method
 * the other member lists use.
 */
package com.brinerio.gsem.manageTournament;

import com.brinerio.gsem.tournament.BoardMemberAdapter;
import com.brinerio.gsem.tournament.TournamentChooseUmpiresFragment;
import com.brinerio.gsem.tournament.UserDetails;

class UmpireChooserHost
implements BoardMemberAdapter.BoardMemberActionListener {
    final TournamentHomeFrag frag;

    UmpireChooserHost(TournamentHomeFrag tournamentHomeFrag) {
        this.frag = tournamentHomeFrag;
    }

    @Override
    public void onInviteClicked() {
        // Skipped until a tournament id is available, since the chooser is created with it.
        if (this.frag.tournamentId != null) {
            TournamentChooseUmpiresFragment tournamentChooseUmpiresFragment = TournamentChooseUmpiresFragment.newInstance(this.frag.tournamentId, new UmpireChooserBridge(this));
            tournamentChooseUmpiresFragment.show(this.frag.getActivity().getSupportFragmentManager(), "hai");
        }
    }

    @Override
    public void onMemberAction(int position, String action) {
        // position indexes umpires, which begins with the invite placeholder when the user is an
        // admin.
        UserDetails userDetails = this.frag.umpires.get(position);
        this.frag.removeBoardMember(userDetails.getUserId(), action);
    }
}
