package com.brinerio.gsem.manageTournament;

import android.view.View;

import butterknife.a.b_2;

/**
 * Tap handler for the open ground section, wired up in TournamentHomeFrag_ViewBinding.
 */
class OpenGroundClickListener extends b_2 {
    final TournamentHomeFrag_ViewBinding binding;
    final TournamentHomeFrag frag;

    OpenGroundClickListener(TournamentHomeFrag_ViewBinding binding, TournamentHomeFrag frag) {
        this.binding = binding;
        this.frag = frag;
    }

    @Override
    public void a(View view) {
        frag.openGround();
    }
}
