/*
 * Reloads the tournament details when the rules dialog reports a save; that dialog opens only once
 * tournamentId is set, so no null check is made here.
 */
package com.brinerio.gsem.manageTournament;

import com.brinerio.gsem.tournament.FragmentTournamentEditSetRules;

class RulesChangeListener implements FragmentTournamentEditSetRules.RulesSavedListener {
    final TournamentHomeFrag frag;
    RulesChangeListener(TournamentHomeFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onRulesSaved() {
        frag.loadTournamentDetails(frag.tournamentId);
    }
}
