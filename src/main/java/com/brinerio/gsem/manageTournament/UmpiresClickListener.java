/*
 * Forwards a debounced tap on the umpires header to the fragment's umpires method, which toggles
 * the umpires list and rotates its arrow.
 */
package com.brinerio.gsem.manageTournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UmpiresClickListener extends DebouncingOnClickListener {
    final TournamentHomeFrag_ViewBinding binding;
    final TournamentHomeFrag frag;

    UmpiresClickListener(TournamentHomeFrag_ViewBinding binding, TournamentHomeFrag frag) {
        this.binding = binding;
        this.frag = frag;
    }

    @Override
    public void doClick(View view) {
        frag.umpires();
    }
}
