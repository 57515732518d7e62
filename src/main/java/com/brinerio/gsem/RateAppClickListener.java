/*
 * Opens the app's store listing. It first builds a market: link and, if that throws
 * ActivityNotFoundException, builds the web store link. It records a "Rate App" analytics event
 * either way and starts the intent only when it is not null.
 */
package com.brinerio.gsem;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;

class RateAppClickListener implements View.OnClickListener {
    final TabbedDashboardActivity activity;

    RateAppClickListener(TabbedDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        try {
            intent = activity.buildViewIntent("market://details");
        } catch (ActivityNotFoundException e) {
            intent = activity.buildViewIntent("https://play.google.com/store/apps/details");
        }
        AppHelper.sendUserActivity(activity.getApplicationContext(), "analytics-event", "Rate App");
        if (intent != null)
            activity.startActivity(intent);
    }
}
