/*
 * On each touch of the player field, sets loadPlayersPending and calls fetchTeamPlayers on the
 * QuickMatchFrag. On the first touch while playerListVisible is false, it also hides the other
 * dropdowns and fades in the player list.
 */
package com.brinerio.gsem.match;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brinerio.dya.R;

class QuickMatchPlayerTouchListener implements View.OnTouchListener {

  final QuickMatchFrag quickMatchFrag;

  QuickMatchPlayerTouchListener(QuickMatchFrag quickMatchFrag) {
    this.quickMatchFrag = quickMatchFrag;
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    quickMatchFrag.loadPlayersPending = true;
    quickMatchFrag.fetchTeamPlayers();
    if (!quickMatchFrag.playerListVisible) {
      quickMatchFrag.hideDropdowns();
      quickMatchFrag.playerListVisible = true;
      Animation anim = AnimationUtils.loadAnimation(quickMatchFrag.getContext(), R.anim.fade_in);
      quickMatchFrag.playerListLayout.startAnimation(anim);
      quickMatchFrag.playerListLayout.setVisibility(View.VISIBLE);
    }
    // Returning false leaves the event unconsumed, so the view still handles it normally.
    return false;
  }
}
