/*
 * Opens the secondary activity on a location page, passing the dashboard's current latitude and
 * longitude as extras.
 */
package com.brinerio.gsem;

import android.content.Intent;
import android.view.View;

class OpenLocationPageClickListener implements View.OnClickListener {
    final TabbedDashboardActivity activity;

    OpenLocationPageClickListener(TabbedDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent newsOpenIntent = new Intent(activity.getApplicationContext(), SecondaryActivity.class);
        // The page is chosen by a numeric page_type; this listener always sends 128.
        newsOpenIntent.putExtra("page_type", 128);
        newsOpenIntent.putExtra("latitude", activity.latitude);
        newsOpenIntent.putExtra("longitude", activity.longitude);
        activity.startActivity(newsOpenIntent);
    }
}
