/*
 * Handles a touch on the team field by reloading teams and opening the team list if it is closed.
 */
package com.brinerio.gsem.match;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brinerio.dya.R;

class TeamListTouchListener implements View.OnTouchListener{
    final FragmentQuickMatchSelectTeam team;
    TeamListTouchListener(FragmentQuickMatchSelectTeam team){
        this.team = team;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Runs on every touch, even when the list is already showing.
        team.loadTeams();
        if(!team.teamListShown){
            team.hideLists();
            team.teamListShown = true;
            Animation slideDown = AnimationUtils.loadAnimation(team.getContext(), R.anim.fade_in);
            team.teamListLayout.startAnimation(slideDown);
            team.teamListLayout.setVisibility(View.VISIBLE);
        }
        // Returning false lets the field handle the touch normally.
        return false;
    }
}
