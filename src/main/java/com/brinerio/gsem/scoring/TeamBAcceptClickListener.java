package com.brinerio.gsem.scoring;

import android.view.View;

class TeamBAcceptClickListener implements View.OnClickListener {
  final TossWonTeamFragment fragment;

  TeamBAcceptClickListener(TossWonTeamFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View v) {
    this.fragment.imgAAccept.setVisibility(8);
    this.fragment.imgBAccept.setVisibility(0);
    this.fragment.myApp.sendMatchStatusUpdate(this.fragment.matchId, this.fragment.userId, "toss_match", 2, "", "", null);
  }
}
