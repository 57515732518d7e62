package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a reschedule click from the name-edit binding to the fragment.
 */
class RescheduleClickListener extends b_2 {
  final TournamentNameEditFragment_ViewBinding binding;
  final TournamentNameEditFragment fragment;

  RescheduleClickListener(TournamentNameEditFragment_ViewBinding binding, TournamentNameEditFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.clickReschedule();
  }
}
