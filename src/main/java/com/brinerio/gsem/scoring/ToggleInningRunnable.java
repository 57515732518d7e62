/*
 * Switches ScoreActivity between the combined match info view and the second innings view. It
 * re-posts itself on the activity's handler after refreshDelay, so it keeps repeating.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

class ToggleInningRunnable implements Runnable {
  final ScoreActivity activity;

  ToggleInningRunnable(ScoreActivity activity) {
    this.activity = activity;
  }

  public void run() {
    // An empty result text always forces the combined view; the second innings view takes turns
    // with it only once a result is shown.
    if (this.activity.showBothMatchInfo.getVisibility() == View.GONE || this.activity.resultForMatch.getText().toString().trim().equals("")) {
      this.activity.showBothMatchInfo.setVisibility(View.VISIBLE);
      this.activity.showSecondInningInfo.setVisibility(View.GONE);
    } else {
      this.activity.showSecondInningInfo.setVisibility(View.VISIBLE);
      this.activity.showBothMatchInfo.setVisibility(View.GONE);
    }

    // The loop keeps going until its callback is removed from the handler.
    this.activity.handler.postDelayed(this, (long)this.activity.refreshDelay);
  }
}
