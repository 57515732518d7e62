/*
 * Opens the secondary activity with page_type 129 and no other extras.
 */
package com.brinerio.gsem;

import android.content.Intent;
import android.view.View;

class OpenSecondaryPageClickListener implements View.OnClickListener {
    final TabbedDashboardActivity activity;

    OpenSecondaryPageClickListener(TabbedDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent openSecondaryIntent = new Intent(activity.getApplicationContext(), SecondaryActivity.class);
        openSecondaryIntent.putExtra("page_type", 129);
        // Started from the dashboard activity itself, so back from the new screen returns to the
        // dashboard.
        activity.startActivity(openSecondaryIntent);
    }
}
