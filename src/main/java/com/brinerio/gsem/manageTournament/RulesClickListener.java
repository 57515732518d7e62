/*
 * Forwards a debounced tap on the rules section to openTournamentRulesDialog, which does nothing
 * until a tournament id is set.
 */
package com.brinerio.gsem.manageTournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RulesClickListener extends DebouncingOnClickListener {
    final TournamentHomeFrag_ViewBinding binding;
    final TournamentHomeFrag frag;

    RulesClickListener(TournamentHomeFrag_ViewBinding binding, TournamentHomeFrag frag) {
        this.binding = binding;
        this.frag = frag;
    }

    @Override
    public void doClick(View view) {
        frag.openTournamentRulesDialog();
    }
}
