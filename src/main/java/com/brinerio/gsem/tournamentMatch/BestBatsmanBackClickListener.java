/*
 * Handles a tap on the best-batsman screen's back control by calling the host activity's
 * onBackPressed, the same path the system back key takes.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

class BestBatsmanBackClickListener implements View.OnClickListener {
  final FragmentBestBatsman batsmanFragment;

  BestBatsmanBackClickListener(FragmentBestBatsman batsmanFragment) {
    this.batsmanFragment = batsmanFragment;
  }

  @Override
  public void onClick(final View view) {
    this.batsmanFragment.getActivity().onBackPressed();
  }
}
