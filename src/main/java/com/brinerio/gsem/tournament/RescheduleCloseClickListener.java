/*
 * Routes the reschedule dialog's close tap to the fragment's closeDialog(). The ButterKnife
 * debouncing base class drops repeat taps that arrive before it re-enables itself.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RescheduleCloseClickListener extends DebouncingOnClickListener {
  final TournamentRescheduleDialogFrag_ViewBinding binding;

  final TournamentRescheduleDialogFrag fragment;

  RescheduleCloseClickListener(TournamentRescheduleDialogFrag_ViewBinding binding,
      TournamentRescheduleDialogFrag fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.closeDialog();
  }
}
