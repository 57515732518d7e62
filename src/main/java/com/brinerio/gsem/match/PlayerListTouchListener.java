/*
 * Touch handler that makes FragmentQuickMatchSelectTeam reload its players on every touch event
 * and, while the player list is hidden, closes the other lists and fades the player list in.
 */
package com.brinerio.gsem.match;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brinerio.dya.R;

class PlayerListTouchListener implements View.OnTouchListener {
    final FragmentQuickMatchSelectTeam team;
    PlayerListTouchListener(FragmentQuickMatchSelectTeam team) {

        this.team=team;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // onTouch runs once per MotionEvent, so a single tap (down, then up) sets the flag and
        // calls loadPlayers at least twice.
        team.playersPending = true;
        team.loadPlayers();
        if (!team.playerListShown) {
            team.hideLists();
            // Set before the animation starts, so later events of the same gesture skip this
            // block.
            team.playerListShown = true;
            Animation fadeInAnimation =
                    AnimationUtils.loadAnimation(team.getContext(), R.anim.fade_in);
            team.playerListLayout.startAnimation(fadeInAnimation);
            team.playerListLayout.setVisibility(View.VISIBLE);
        }
        // false leaves the event unconsumed, so the view still handles the touch itself.
        return false;
    }
}
