/*
 * Click handler for TournamentRematchWhenFrag, created by the fragment's view binding. Each click
 * accepted by the debouncing base class calls onmatchstartDate on the fragment; only the fragment
 * is used when it fires.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RematchWhenClickListener extends DebouncingOnClickListener {

    final TournamentRematchWhenFrag_ViewBinding binding;
    final TournamentRematchWhenFrag frag;

    RematchWhenClickListener(TournamentRematchWhenFrag_ViewBinding binding, TournamentRematchWhenFrag frag) {
        this.binding = binding;
        this.frag = frag;
    }

    @Override
    public void doClick(View view) {
        frag.onmatchstartDate();
    }
}
