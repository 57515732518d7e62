/*
 * On any touch of the team field, reloads the fragment's teams; if the team list is hidden, it
 * closes the other open lists and fades the team list in.
 */
package com.brinerio.gsem.match;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brinerio.dya.R;

class TournamentTeamListTouchListener implements View.OnTouchListener {
    final TournamentAddTeamFrag fragment;

    TournamentTeamListTouchListener(TournamentAddTeamFrag frag) {
        fragment = frag;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // loadTeams runs on every touch event, not only when the list opens.
        fragment.loadTeams();
        if (!fragment.teamListVisible) {
            fragment.hideOpenLists();
            fragment.teamListVisible = true;
            Animation fadeIn = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.fade_in);
            fragment.teamListLayout.startAnimation(fadeIn);
            fragment.teamListLayout.setVisibility(View.VISIBLE);
        }
        // Returning false lets the view handle the touch as well.
        return false;
    }
}
