/*
 * Handles invite and delete taps from the scorer list. An invite opens the scorer chooser for the
 * current tournament, and a selection there reloads the details through ScorerChooserBridge. A
 * delete removes the scorer at that position through removeBoardMember.
 */
package com.brinerio.gsem.manageTournament;

import com.brinerio.gsem.tournament.ScorerListAdapter;
import com.brinerio.gsem.tournament.TournamentChooseScorerFragment;
import com.brinerio.gsem.tournament.TournamentUser;

class ScorerChooserHost
implements ScorerListAdapter.BoardMemberListener {
    final TournamentHomeFrag frag;

    ScorerChooserHost(TournamentHomeFrag tournamentHomeFrag) {
        this.frag = tournamentHomeFrag;
    }

    @Override
    public void onInviteClick() {
        // The chooser needs a tournament id, so nothing opens before one has been set.
        if (this.frag.tournamentId != null) {
            TournamentChooseScorerFragment tournamentChooseScorerFragment = TournamentChooseScorerFragment.newInstance(this.frag.tournamentId, new ScorerChooserBridge(this));
            tournamentChooseScorerFragment.show(this.frag.getActivity().getSupportFragmentManager(), "hai");
        }
    }

    @Override
    public void onMemberDelete(int position) {
        // Scorers are held in the coaches list, so position indexes coaches. The action passed along is
        // the empty string.
        TournamentUser tournamentUser = this.frag.coaches.get(position);
        this.frag.removeBoardMember(tournamentUser.getUserId(), "");
    }
}
