package com.brinerio.gsem;

import a.b.h.a.k;

import android.view.View;

import com.brinerio.gsem.tournament.TournamentParentFragment;

/**
 * Dashboard click handler that opens tournament creation.
 */
class CreateTournamentClickListener implements View.OnClickListener {
    final TabbedDashboardActivity activity;

    CreateTournamentClickListener(TabbedDashboardActivity tabbedDashboardActivity) {
        activity = tabbedDashboardActivity;
    }

    @Override
    public void onClick(View view) {
        // Opens TournamentParentFragment in "create_tournament" mode with "backtoprofile" as the
        // last argument.
        k dialogFragment =
                TournamentParentFragment.newInstanceWithParam3("create_tournament",
                        "",null,"backtoprofile");
        dialogFragment.a(activity.O(), "bottomsheet dialog");
        dialogFragment.m(false);
    }
}
