/*
 * Records bat as the toss winner's choice: it shows the bat tick, hides the bowl tick and sends a
 * status update.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

class BatClickListener implements View.OnClickListener {
  final TossWonSelectionFragment fragment;

  BatClickListener(TossWonSelectionFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View v) {
    this.fragment.imgBatAccept.setVisibility(View.VISIBLE);
    this.fragment.imgBalAccept.setVisibility(View.GONE);
    // Bat is sent as option 1 with label BAT; BowlClickListener sends option 2 with BOWL under the
    // same key.
    this.fragment.app.sendMatchStatusUpdate(this.fragment.matchId, this.fragment.userId, "over_count", 1, "", "BAT", this.fragment.tossWonObj);
  }
}
