/*
 * Passes a tap on a view wired by TournamentManageFrag_ViewBinding to the fragment's
 * updateTournamentImg. The debouncing base filters out repeat taps before doClick runs.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManageImageClickListener extends DebouncingOnClickListener {
  final TournamentManageFrag_ViewBinding binding;

  final TournamentManageFrag fragment;

  ManageImageClickListener(TournamentManageFrag_ViewBinding binding, TournamentManageFrag target) {
    this.binding = binding;
    fragment = target;
  }

  @Override
  public void doClick(View view) {
    fragment.updateTournamentImg();
  }
}
