/*
 * On click, starts SecondaryActivity with the int extra page_type set to 156. The intent is built
 * from the application context but launched from the dashboard activity, so the new screen joins
 * that activity's task.
 */
package com.brinerio.gsem;

import android.content.Intent;
import android.view.View;

class OpenTournamentListClickListener implements View.OnClickListener {
    final TabbedDashboardActivity activity;

    OpenTournamentListClickListener(TabbedDashboardActivity tabbedDashboardActivity) {
        activity = tabbedDashboardActivity;
    }

    @Override
    public void onClick(View view) {
        Intent statistics = new Intent(activity.getApplicationContext(), SecondaryActivity.class);
        statistics.putExtra("page_type", 156);
        activity.startActivity(statistics);
    }
}
