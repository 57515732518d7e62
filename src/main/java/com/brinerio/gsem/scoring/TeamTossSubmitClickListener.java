/*
 * Submits the toss result from TossWonTeamFragment. It reads which team's tick is visible, fills
 * the winner's name and id and the loser's id, then passes every team detail to the fragment's
 * listener in one call.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

class TeamTossSubmitClickListener implements View.OnClickListener {
  final TossWonTeamFragment fragment;

  TeamTossSubmitClickListener(TossWonTeamFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View v) {
    // Team B is taken whenever team A's tick is hidden, including when neither team was tapped.
    if (this.fragment.imgAAccept.getVisibility() == View.VISIBLE) {
      // tossWonTeamName gets the winner's label, tossWonTeamId the winner's match team id and tossLostTeamId the
      // loser's.
      this.fragment.tossWonTeamName = this.fragment.teamALabel;
      this.fragment.tossWonTeamId = this.fragment.teamAMatchTeamId;
      this.fragment.tossLostTeamId = this.fragment.teamBMatchTeamId;
    } else {
      this.fragment.tossWonTeamName = this.fragment.teamBLabel;
      this.fragment.tossWonTeamId = this.fragment.teamBMatchTeamId;
      this.fragment.tossLostTeamId = this.fragment.teamAMatchTeamId;
    }
    // The argument order must match the listener's signature: match id, team A's label, image, id
    // and match team id, the same for team B, then winner name, winner id and loser id.
    this.fragment.listener.onTossWonSelected(this.fragment.matchId, this.fragment.teamALabel, this.fragment.teamAImageUrl, this.fragment.teamBLabel, this.fragment.teamBImageUrl, this.fragment.teamAId, this.fragment.teamAMatchTeamId, this.fragment.teamBId, this.fragment.teamBMatchTeamId, this.fragment.tossWonTeamName, this.fragment.tossWonTeamId, this.fragment.tossLostTeamId);
  }
}
