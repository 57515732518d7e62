/*
 * Forwards taps to LeagueFixturesFragment.addPreQuarterFinal through ButterKnife's debouncing
 * base, which runs doClick and ignores repeat taps until it re-enables itself on the main thread.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddPreQuarterFinalClick extends DebouncingOnClickListener {
  final LeagueFixturesFragment_ViewBinding binding;

  final LeagueFixturesFragment fragment;

  AddPreQuarterFinalClick(LeagueFixturesFragment_ViewBinding binding,
      LeagueFixturesFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.addPreQuarterFinal();
  }
}
