/*
 * Records bowl as the toss winner's choice: it shows the bowl tick, hides the bat tick and sends a
 * status update.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

class BowlClickListener implements View.OnClickListener {
  final TossWonSelectionFragment fragment;

  BowlClickListener(TossWonSelectionFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View v) {
    this.fragment.imgBalAccept.setVisibility(View.VISIBLE);
    this.fragment.imgBatAccept.setVisibility(View.GONE);
    // Bowl is sent as option 2 with label BOWL; BatClickListener sends option 1 with BAT under the
    // same key.
    this.fragment.app.sendMatchStatusUpdate(this.fragment.matchId, this.fragment.userId, "over_count", 2, "", "BOWL", this.fragment.tossWonObj);
  }
}
