package com.brinerio.gsem.scoring;

import android.view.View;

class TeamAAcceptClickListener implements View.OnClickListener {
  final TossWonTeamFragment fragment;

  TeamAAcceptClickListener(TossWonTeamFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View v) {
    // 0 is View.VISIBLE and 8 is View.GONE. Team A is sent as option 1.
    this.fragment.imgAAccept.setVisibility(0);
    this.fragment.imgBAccept.setVisibility(8);
    this.fragment.myApp.sendMatchStatusUpdate(this.fragment.matchId, this.fragment.userId, "toss_match", 1, "", "", null);
  }
}
