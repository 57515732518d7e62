/*
 * Handles the close button of TournamentDetailsViewActivity. When the screen was opened from a
 * push notification, it starts TabbedDashboardActivity with the OPEN_CD_SPACE extra; otherwise it
 * finishes the activity.
 */
package com.brinerio.gsem.tournament;

import android.content.Intent;
import android.view.View;

import com.brinerio.gsem.TabbedDashboardActivity;

class CloseButtonClickListener implements View.OnClickListener {
    final TournamentDetailsViewActivity activity;

    CloseButtonClickListener(TournamentDetailsViewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // notificationType must be non-null here, because equals is called on it.
        if (activity.notificationType.equals("push")) {
            Intent i = new Intent(activity.getApplicationContext(), TabbedDashboardActivity.class);
            i.putExtra("OPEN_CD_SPACE", "OPEN_CD_SPACE");
            activity.startActivity(i);
        } else {
            activity.finish();
        }
    }
}
