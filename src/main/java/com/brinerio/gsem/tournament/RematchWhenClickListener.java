package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.a.b_2;

class RematchWhenClickListener extends b_2 {

    final TournamentRematchWhenFrag_ViewBinding binding;
    final TournamentRematchWhenFrag frag;

    RematchWhenClickListener(TournamentRematchWhenFrag_ViewBinding binding, TournamentRematchWhenFrag frag) {
        this.binding = binding;
        this.frag = frag;
    }

    /**
     * Binding callback that calls onmatchstartDate on the fragment; the view and the binding are
     * unused.
     */
    @Override
    public void a(View view) {
        frag.onmatchstartDate();
    }
}
