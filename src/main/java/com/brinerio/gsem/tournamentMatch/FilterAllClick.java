/*
 * Sends a debounced tap to FragmentLeaderBoardBestBowler.filterAll. ButterKnife's base class runs
 * doClick for the first tap and ignores repeats until it re-enables on the main thread.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterAllClick extends DebouncingOnClickListener {
  final FragmentLeaderBoardBestBowler_ViewBinding binding;

  final FragmentLeaderBoardBestBowler fragment;

  FilterAllClick(FragmentLeaderBoardBestBowler_ViewBinding binding,

      FragmentLeaderBoardBestBowler fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.filterAll();
  }
}
