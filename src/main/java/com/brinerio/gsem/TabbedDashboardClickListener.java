/*
 * A plain View.OnClickListener with no debouncing: every click on its view reaches the activity,
 * and the clicked view is ignored.
 */
package com.brinerio.gsem;

import android.view.View;

/**
 * Forwards dashboard clicks to TabbedDashboardActivity.openProfileScreen().
 */
class TabbedDashboardClickListener implements View.OnClickListener {
    final TabbedDashboardActivity activity;

    TabbedDashboardClickListener(TabbedDashboardActivity tabbedDashboardActivity) {
        activity = tabbedDashboardActivity;
    }

    @Override
    public void onClick(View view) {
        activity.openProfileScreen();
    }
}
