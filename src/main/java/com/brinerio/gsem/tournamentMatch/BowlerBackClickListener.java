package com.brinerio.gsem.tournamentMatch;

import android.view.View;

/**
 * Back button click calls onBackPressed() on the object returned by getActivity().
 */
class BowlerBackClickListener implements View.OnClickListener {
  final FragmentLeaderBoardBestBowler fragment;

  BowlerBackClickListener(FragmentLeaderBoardBestBowler fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.getActivity().onBackPressed();
  }
}
