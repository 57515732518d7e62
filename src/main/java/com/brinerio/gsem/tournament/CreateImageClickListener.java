/*
 * Sends a click on the create screen's image view to TournamentCreateFragment.onImageClick. The
 * Butter Knife base class suppresses quick repeat taps.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateImageClickListener extends DebouncingOnClickListener {

    final TournamentCreateFragment_ViewBinding binding;
    final TournamentCreateFragment fragment;

    CreateImageClickListener(TournamentCreateFragment_ViewBinding binding, TournamentCreateFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onImageClick();
    }
}
