/*
 * On click, opens the tournament creation flow over the dashboard activity as a non-cancelable
 * dialog fragment, tagged "bottomsheet dialog" in the support fragment manager.
 */
package com.brinerio.gsem;

import android.support.v4.app.DialogFragment;

import android.view.View;

import com.brinerio.gsem.tournament.TournamentParentFragment;

class CreateTournamentClickListener implements View.OnClickListener {
    final TabbedDashboardActivity activity;

    CreateTournamentClickListener(TabbedDashboardActivity tabbedDashboardActivity) {
        activity = tabbedDashboardActivity;
    }

    @Override
    public void onClick(View view) {
        // The null bundle and "backtoprofile" are passed straight to newInstanceWithParam3, which
        // decides what they mean.
        DialogFragment dialogFragment =
                TournamentParentFragment.newInstanceWithParam3("create_tournament",
                        "",null,"backtoprofile");
        dialogFragment.show(activity.getSupportFragmentManager(), "bottomsheet dialog");
        dialogFragment.setCancelable(false);
    }
}
