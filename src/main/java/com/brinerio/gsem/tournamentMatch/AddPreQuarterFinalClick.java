package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards every tap to the fragment's addPreQuarterFinal.
 */
class AddPreQuarterFinalClick extends b_2 {
  final LeagueFixturesFragment_ViewBinding binding;

  final LeagueFixturesFragment fragment;

  AddPreQuarterFinalClick(LeagueFixturesFragment_ViewBinding binding,
      LeagueFixturesFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.addPreQuarterFinal();
  }
}
