/*
 * Sends the reschedule dialog's confirm tap to the fragment's clickReschedule(). The ButterKnife
 * debouncing base class drops further taps until it re-enables, so a double tap does not trigger
 * the reschedule twice.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RescheduleConfirmClickListener extends DebouncingOnClickListener {
  final TournamentRescheduleDialogFrag_ViewBinding binding;

  final TournamentRescheduleDialogFrag fragment;

  RescheduleConfirmClickListener(TournamentRescheduleDialogFrag_ViewBinding binding,
      TournamentRescheduleDialogFrag fragment) {
    this.binding = binding;
    this.fragment = fragment;
    }

  @Override
  public void doClick(View view) {
    fragment.clickReschedule();
  }
}
