/*
 * Forwards a debounced click on the name edit screen to the fragment's closeDialog. ButterKnife's
 * base class makes a quick double tap produce a single call.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TournamentNameCloseListener extends DebouncingOnClickListener {
    final TournamentNameEditFragment target;
    final TournamentNameEditFragment_ViewBinding binding;

    TournamentNameCloseListener(TournamentNameEditFragment_ViewBinding tournamentNameEditFragment_ViewBinding, TournamentNameEditFragment tournamentNameEditFragment) {
        this.binding = tournamentNameEditFragment_ViewBinding;
        this.target = tournamentNameEditFragment;
    }

    @Override
    public void doClick(View p) {
        this.target.closeDialog();
    }
}
