/*
 * Sends a click on the location view of the editable where screen to
 * TournamentWhereEditFragment.onTeamLocationClicked. The binding is stored, but the click goes
 * only to the fragment.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WhereEditLocationClickListener extends DebouncingOnClickListener {
    final TournamentWhereEditFragment_ViewBinding binding;
    final TournamentWhereEditFragment fragment;

    WhereEditLocationClickListener(TournamentWhereEditFragment_ViewBinding binding, TournamentWhereEditFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onTeamLocationClicked();
    }
}
