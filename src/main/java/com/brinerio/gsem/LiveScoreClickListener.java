/*
 * A click listener holding the dashboard activity, used to start LiveMatchActivity with an intent
 * built from that activity.
 */
package com.brinerio.gsem;

import android.content.Intent;
import android.view.View;

import com.brinerio.gsem.livescore.LiveMatchActivity;

/**
 * Drawer "live score" item: opens the live matches screen.
 */
class LiveScoreClickListener implements View.OnClickListener {
    final TabbedDashboardActivity activity;

    LiveScoreClickListener(TabbedDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, LiveMatchActivity.class));
    }
}
