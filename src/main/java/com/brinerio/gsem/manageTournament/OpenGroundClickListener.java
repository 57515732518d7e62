/*
 * Forwards a debounced tap on the open-ground section to the fragment's openGround, which starts
 * the match-flow activity; the view binder attaches it.
 */
package com.brinerio.gsem.manageTournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenGroundClickListener extends DebouncingOnClickListener {
    final TournamentHomeFrag_ViewBinding binding;
    final TournamentHomeFrag frag;

    OpenGroundClickListener(TournamentHomeFrag_ViewBinding binding, TournamentHomeFrag frag) {
        this.binding = binding;
        this.frag = frag;
    }

    @Override
    public void doClick(View view) {
        frag.openGround();
    }
}
