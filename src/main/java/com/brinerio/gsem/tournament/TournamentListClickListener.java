/*
 * Asks the fragment's listener to refresh on each tap. That listener is called without a null
 * check, so it must be set before the first tap.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

class TournamentListClickListener implements View.OnClickListener {
  final TournamentListFragment fragment;

  TournamentListClickListener(TournamentListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.listener.onRefresh();
  }
}
