/*
 * Confirms the bat or bowl choice: when either tick is visible it stores BAT or BOWL in wonTeamId.
 * It then passes that, the match id and tossWonObj to the fragment's listener; otherwise it shows
 * a toast.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.Toast;

class TossSubmitClickListener implements View.OnClickListener {
  final TossWonSelectionFragment fragment;

  TossSubmitClickListener(TossWonSelectionFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View v) {
    if (this.fragment.imgBatAccept.getVisibility() == View.VISIBLE || this.fragment.imgBalAccept.getVisibility() == View.VISIBLE) {
      // If both ticks were visible, BAT wins; the bat and bowl click listeners leave only one
      // visible.
      this.fragment.wonTeamId = this.fragment.imgBatAccept.getVisibility() == View.VISIBLE ? "BAT" : "BOWL";
      TossWonSelectionFragment.TossWonSelectionListener tossWonSelectionListener = this.fragment.listener;
      String wonTeamId = this.fragment.wonTeamId;
      tossWonSelectionListener.onTossWonSelected(wonTeamId, this.fragment.matchId, this.fragment.tossWonObj);
    } else
      Toast.makeText(this.fragment.getActivity(), "Please choose bat or bal", Toast.LENGTH_SHORT).show();
  }
}
