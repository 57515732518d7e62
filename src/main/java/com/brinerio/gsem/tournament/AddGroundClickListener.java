/*
 * Sends a click on the ground-adding view of the editable where screen to
 * TournamentWhereEditFragment.addNewGround. The fragment does the work; this class only passes the
 * click on.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddGroundClickListener extends DebouncingOnClickListener {
    final TournamentWhereEditFragment_ViewBinding binding;
    final TournamentWhereEditFragment fragment;

    AddGroundClickListener(TournamentWhereEditFragment_ViewBinding binding, TournamentWhereEditFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.addNewGround();
    }
}
