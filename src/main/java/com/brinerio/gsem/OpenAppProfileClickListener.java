/*
 * A click listener that launches SecondaryActivity through the dashboard activity it holds.
 */
package com.brinerio.gsem;

import android.content.Intent;
import android.view.View;

/**
 * Opens SecondaryActivity with page_type 157, using the application object as the context.
 */
class OpenAppProfileClickListener implements View.OnClickListener {
    final TabbedDashboardActivity activity;

    OpenAppProfileClickListener(TabbedDashboardActivity tabbedDashboardActivity) {
        activity = tabbedDashboardActivity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity.getApplication(), SecondaryActivity.class);
        i.putExtra("page_type", 157);
        // The launch goes through the activity itself, so the new screen joins its task without a
        // new-task flag.
        activity.startActivity(i);
    }
}
