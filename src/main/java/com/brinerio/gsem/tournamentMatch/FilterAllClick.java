package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards every tap to the fragment's filterAll.
 */
class FilterAllClick extends b_2 {
  final FragmentLeaderBoardBestBowler_ViewBinding binding;

  final FragmentLeaderBoardBestBowler fragment;

  FilterAllClick(FragmentLeaderBoardBestBowler_ViewBinding binding,

      FragmentLeaderBoardBestBowler fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.filterAll();
  }
}
