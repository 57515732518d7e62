/*
 * Marks team A as the toss winner: it shows A's tick, hides B's and sends a toss_match update.
 * TeamTossSubmitClickListener later reads which tick is visible.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

class TeamAAcceptClickListener implements View.OnClickListener {
  final TossWonTeamFragment fragment;

  TeamAAcceptClickListener(TossWonTeamFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View v) {
    // Team A is sent as option 1.
    this.fragment.imgAAccept.setVisibility(View.VISIBLE);
    this.fragment.imgBAccept.setVisibility(View.GONE);
    this.fragment.myApp.sendMatchStatusUpdate(this.fragment.matchId, this.fragment.userId, "toss_match", 1, "", "", null);
  }
}
