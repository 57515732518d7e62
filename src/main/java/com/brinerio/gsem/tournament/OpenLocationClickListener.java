/*
 * Forwards a click on the tournament details screen to the activity's openTournamentLocation.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenLocationClickListener extends DebouncingOnClickListener {
  final TournamentDetailsViewActivity_ViewBinding binding;
  final TournamentDetailsViewActivity activity;

  OpenLocationClickListener(
      TournamentDetailsViewActivity_ViewBinding binding, TournamentDetailsViewActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * DebouncingOnClickListener invokes doClick and drops rapid repeat clicks.
   */
  @Override
  public void doClick(View view) {
    activity.openTournamentLocation();
  }
}
