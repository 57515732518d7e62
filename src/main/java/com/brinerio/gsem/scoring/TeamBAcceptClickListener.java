/*
 * Marks team B as the toss winner: it shows B's tick, hides A's and sends option 2 on toss_match.
 * The visible tick is what TeamTossSubmitClickListener reads.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

class TeamBAcceptClickListener implements View.OnClickListener {
  final TossWonTeamFragment fragment;

  TeamBAcceptClickListener(TossWonTeamFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View v) {
    this.fragment.imgAAccept.setVisibility(View.GONE);
    this.fragment.imgBAccept.setVisibility(View.VISIBLE);
    this.fragment.myApp.sendMatchStatusUpdate(this.fragment.matchId, this.fragment.userId, "toss_match", 2, "", "", null);
  }
}
