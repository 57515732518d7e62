/*
 * Touch handler for the player list field of the add-team fragment. Every touch event reloads
 * players as a first load, and a touch while the list is hidden also closes other open lists and
 * fades the player list in.
 */
package com.brinerio.gsem.match;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brinerio.dya.R;

class TournamentPlayerListTouchListener implements View.OnTouchListener {
  final TournamentAddTeamFrag fragment;

  TournamentPlayerListTouchListener(TournamentAddTeamFrag fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    Animation animation;

    // This runs for each event of a gesture (down, moves and up), not once per tap.
    fragment.playerListFirstLoad = true;
    fragment.loadPlayers();

    if (!fragment.playerListVisible) {
      fragment.hideOpenLists();
      fragment.playerListVisible = true;
      animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.fade_in);
      fragment.playerListLayout.startAnimation(animation);

      fragment.playerListLayout.setVisibility(View.VISIBLE);
    }
    // Returning false leaves the event unconsumed, so the view still handles it as usual.
    return false;
  }
}
