/*
 * Forwards a debounced tap on the prize-and-award section to openPriceAndAward, which opens the
 * awards dialog only when award text is present.
 */
package com.brinerio.gsem.manageTournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrizeAwardClickListener extends DebouncingOnClickListener {
    final TournamentHomeFrag_ViewBinding binding;
    final TournamentHomeFrag frag;

    PrizeAwardClickListener(TournamentHomeFrag_ViewBinding binding, TournamentHomeFrag frag) {
        this.binding = binding;
        this.frag = frag;
    }

    @Override
    public void doClick(View view) {
        frag.openPriceAndAward();
    }
}
