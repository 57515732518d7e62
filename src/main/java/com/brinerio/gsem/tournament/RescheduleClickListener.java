/*
 * Relays debounced clicks, which drop rapid repeats, to the fragment's clickReschedule; the stored
 * binding is not read when a click arrives.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RescheduleClickListener extends DebouncingOnClickListener {
  final TournamentNameEditFragment_ViewBinding binding;
  final TournamentNameEditFragment fragment;

  RescheduleClickListener(TournamentNameEditFragment_ViewBinding binding, TournamentNameEditFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickReschedule();
  }
}
