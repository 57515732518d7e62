package com.brinerio.gsem.tournamentMatch;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final FragmentBestBatsman batsmanFragment;

  BackClickListener(FragmentBestBatsman batsmanFragment) {
    this.batsmanFragment = batsmanFragment;
  }

  @Override
  public void onClick(final View view) {
    // Back arrow calls onBackPressed rather than handling navigation itself.
    this.batsmanFragment.O().onBackPressed();
  }
}
