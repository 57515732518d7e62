/*
 * On each touch of the team field, calls fetchTeams on the QuickMatchFrag. Only while
 * teamListVisible is false does it also hide the other dropdowns, set the flag and fade in
 * teamListLayout.
 */
package com.brinerio.gsem.match;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brinerio.dya.R;

class QuickMatchTeamTouchListener implements View.OnTouchListener {

  final QuickMatchFrag quickMatchFrag;

  QuickMatchTeamTouchListener(QuickMatchFrag quickMatchFrag) {
    this.quickMatchFrag = quickMatchFrag;
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    quickMatchFrag.fetchTeams();
    if (!quickMatchFrag.teamListVisible) {
      quickMatchFrag.hideDropdowns();
      quickMatchFrag.teamListVisible = true;
      Animation anim = AnimationUtils.loadAnimation(quickMatchFrag.getContext(), R.anim.fade_in);
      quickMatchFrag. teamListLayout.startAnimation(anim);
      quickMatchFrag. teamListLayout.setVisibility(View.VISIBLE);
    }
    // Returns false so the touch still reaches the view's own handling.
    return false;
  }
}
