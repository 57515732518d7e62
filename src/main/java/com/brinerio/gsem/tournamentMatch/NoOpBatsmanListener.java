/*
 * Row-tap handler for the best-batsman list whose onItemClick does nothing, so tapping a batsman
 * row has no effect.
 */
package com.brinerio.gsem.tournamentMatch;

class NoOpBatsmanListener implements BatsmanAdapter.OnBatsmanClickListener {
  final FragmentBestBatsman batsmanFragment;

  NoOpBatsmanListener(FragmentBestBatsman batsmanFragment) {
    this.batsmanFragment = batsmanFragment;
  }

  @Override
  public void onItemClick(final int position) {
  }
}
