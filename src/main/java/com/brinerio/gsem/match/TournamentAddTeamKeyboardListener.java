/*
 * Watches global layout changes and shows or hides the fragment's add button depending on how much
 * of the screen the visible window frame leaves uncovered, which reveals whether the soft keyboard
 * is open.
 */
package com.brinerio.gsem.match;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class TournamentAddTeamKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TournamentAddTeamFrag fragment;
    final View view;

    TournamentAddTeamKeyboardListener(TournamentAddTeamFrag tournamentAddTeamFrag, View view) {
        this.fragment = tournamentAddTeamFrag;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        this.view.getWindowVisibleDisplayFrame(r);
        int screenHeight = this.view.getRootView().getHeight();
        // Hide the add button while the soft keyboard covers more than 15% of the screen
        if (screenHeight - r.bottom > screenHeight * 0.15d) {
            this.fragment.addTeam.setVisibility(View.GONE);
        } else {
            this.fragment.addTeam.setVisibility(View.VISIBLE);
        }
    }
}
