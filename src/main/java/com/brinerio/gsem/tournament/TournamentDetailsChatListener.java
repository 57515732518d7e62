/*
 * Forwards a click on the tournament details screen to the activity's chatWithAdmin. It goes
 * through ButterKnife's debouncing listener, so quick repeated taps open only one chat action.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TournamentDetailsChatListener extends DebouncingOnClickListener {
    final TournamentDetailsViewActivity target;
    final TournamentDetailsViewActivity_ViewBinding binding;

    TournamentDetailsChatListener(TournamentDetailsViewActivity_ViewBinding tournamentDetailsViewActivity_ViewBinding, TournamentDetailsViewActivity tournamentDetailsViewActivity) {
        this.binding = tournamentDetailsViewActivity_ViewBinding;
        this.target = tournamentDetailsViewActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.chatWithAdmin();
    }
}
