/*
 * Dismisses the umpire-choosing fragment whenever the bound view is clicked, keeping only a
 * reference to that fragment.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

/** Click listener for the cancel action */
class CancelClickListener implements View.OnClickListener {
  final TournamentChooseUmpiresFragment fragment;

  CancelClickListener(TournamentChooseUmpiresFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.dismiss();
  }
}
