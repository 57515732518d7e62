/*
 * Sends the end-date tap in the reschedule dialog to the fragment's onmatchEndDate(). As a
 * ButterKnife debouncing listener, it ignores extra taps made before it re-enables after the
 * first.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RescheduleEndDateClickListener extends DebouncingOnClickListener {
  final TournamentRescheduleDialogFrag_ViewBinding binding;

  final TournamentRescheduleDialogFrag fragment;

  RescheduleEndDateClickListener(TournamentRescheduleDialogFrag_ViewBinding binding,
      TournamentRescheduleDialogFrag fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
      fragment.onmatchEndDate();
  }
}
