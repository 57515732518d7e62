package com.brinerio.gsem.manageTournament;

import android.view.View;

import butterknife.a.b_2;

/**
 * Tap handler for the tournament rules section, wired up in TournamentHomeFrag_ViewBinding.
 */
class RulesClickListener extends b_2 {
    final TournamentHomeFrag_ViewBinding binding;
    final TournamentHomeFrag frag;

    RulesClickListener(TournamentHomeFrag_ViewBinding binding, TournamentHomeFrag frag) {
        this.binding = binding;
        this.frag = frag;
    }

    @Override
    public void a(View view) {
        frag.openTournamentRulesDialog();
    }
}
