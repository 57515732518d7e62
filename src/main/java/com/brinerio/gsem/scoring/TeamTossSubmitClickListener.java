package com.brinerio.gsem.scoring;

import android.view.View;

class TeamTossSubmitClickListener implements View.OnClickListener {
  final TossWonTeamFragment fragment;

  TeamTossSubmitClickListener(TossWonTeamFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Without team A's tick, team B is taken as the toss winner, even when neither tick is shown.
   */
  public void onClick(View v) {
    if (this.fragment.imgAAccept.getVisibility() == View.VISIBLE) {
      // spareText2 gets the winner's label, spareText the winner's match team id and spareInt the
      // loser's.
      this.fragment.spareText2 = this.fragment.teamALabel;
      this.fragment.spareText = this.fragment.teamAMatchTeamId;
      this.fragment.spareInt = this.fragment.teamBMatchTeamId;
    } else {
      this.fragment.spareText2 = this.fragment.teamBLabel;
      this.fragment.spareText = this.fragment.teamBMatchTeamId;
      this.fragment.spareInt = this.fragment.teamAMatchTeamId;
    }
    // Sends twelve values on every submit. The last three carry the toss result.
    this.fragment.listener.onTossWonSelected(this.fragment.matchId, this.fragment.teamALabel, this.fragment.teamAImageUrl, this.fragment.teamBLabel, this.fragment.teamBImageUrl, this.fragment.teamAId, this.fragment.teamAMatchTeamId, this.fragment.teamBId, this.fragment.teamBMatchTeamId, this.fragment.spareText2, this.fragment.spareText, this.fragment.spareInt);
  }
}
