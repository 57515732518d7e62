/*
 * Passes a tap on a view wired by TournamentCreateSuccessfulFrag_ViewBinding to the fragment's
 * goToMapFragments. The debouncing base filters out repeat taps before doClick runs.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SuccessMapClickListener extends DebouncingOnClickListener {
  final TournamentCreateSuccessfulFrag_ViewBinding binding;

  final TournamentCreateSuccessfulFrag fragment;

  SuccessMapClickListener(TournamentCreateSuccessfulFrag_ViewBinding binding,
      TournamentCreateSuccessfulFrag target) {
    this.binding = binding;
    fragment = target;
  }

  @Override
  public void doClick(View view) {
    fragment.goToMapFragments();
  }
}
