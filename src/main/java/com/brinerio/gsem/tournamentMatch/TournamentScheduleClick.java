package com.brinerio.gsem.tournamentMatch;

import android.view.View;

/**
 * Notifies the schedule listener, if one is set, with transferEnabled, then calls dismiss.
 */
class TournamentScheduleClick implements View.OnClickListener {
  final TournamentScheduleFragment fragment;

  TournamentScheduleClick(TournamentScheduleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The listener runs before dismiss, and dismiss runs even when there is no listener.
    if (fragment.scheduleListener != null) {
      fragment.scheduleListener.onScheduleUpdated(fragment.transferEnabled);
    }
    fragment.dismiss();
  }
}
