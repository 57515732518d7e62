/*
 * Fills the dashboard container, then handles the intent that launched the dashboard. When the
 * cricspace is visible, a pending "openMapPage" action opens DashboardFragment on the map page
 * once and is then cleared, so later runs show the default page. Otherwise the recent tournament
 * is fetched. The notification intent is handled only on the first run, while deep links are
 * handled on every run.
 */
package com.brinerio.gsem;

import android.content.Intent;

import com.brinerio.gsem.cricspace.DashboardFragment;
import com.brinerio.gsem.helpers.AppHelper;

class DashboardSetupRunnable implements Runnable {
    final TabbedDashboardActivity activity;
    final Intent intent;

    DashboardSetupRunnable(TabbedDashboardActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        if (AppHelper.isCricspaceVisible(activity.getApplicationContext())) {
            // pendingMapAction must not be null here.
            if (activity.pendingMapAction.equals("openMapPage")) {
                activity.replaceContainerFragment(DashboardFragment.newInstance(activity.pendingMapAction, 1));
                activity.pendingMapAction = "";
            } else
                activity.replaceContainerFragment(DashboardFragment.newInstance("", 0));
        } else
            activity.fetchRecentTournament();

        if (!activity.deepLinkHandled) {
            activity.handleNotificationIntent(this.intent);
            activity.deepLinkHandled = true;
        }
        activity.handleDeepLink(this.intent);
    }
}
