/*
 * Sends a click to goBack on the fragment's listener field, so that listener must be set before
 * the view can be clicked.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

class TournamentMatchBackListener implements View.OnClickListener{
    final TournamentMatchFixturesFragment fragment;

    TournamentMatchBackListener(TournamentMatchFixturesFragment tournamentMatchFixturesFragment) {
        this.fragment = tournamentMatchFixturesFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.listener.goBack();
    }
}
