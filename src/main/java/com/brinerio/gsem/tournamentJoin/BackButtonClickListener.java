/*
 * Passes a debounced click to the fragment's onClickNext. The Butter Knife base class drops extra
 * taps that arrive while a click is still being handled. The binding is kept alongside the
 * fragment.
 */
package com.brinerio.gsem.tournamentJoin;

import android.view.View;

class BackButtonClickListener extends butterknife.internal.DebouncingOnClickListener {
    final TournamentWrongFragment_ViewBinding binding;
    final TournamentWrongFragment fragment;

    BackButtonClickListener(TournamentWrongFragment_ViewBinding binding, TournamentWrongFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClickNext();
    }
}
