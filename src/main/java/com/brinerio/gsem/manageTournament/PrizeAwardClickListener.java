package com.brinerio.gsem.manageTournament;

import android.view.View;

import butterknife.a.b_2;

/**
 * Tap handler for the prize and award section, wired up in TournamentHomeFrag_ViewBinding.
 */
class PrizeAwardClickListener extends b_2 {
    final TournamentHomeFrag_ViewBinding binding;
    final TournamentHomeFrag frag;

    PrizeAwardClickListener(TournamentHomeFrag_ViewBinding binding, TournamentHomeFrag frag) {
        this.binding = binding;
        this.frag = frag;
    }

    @Override
    public void a(View view) {
        frag.openPriceAndAward();
    }
}
