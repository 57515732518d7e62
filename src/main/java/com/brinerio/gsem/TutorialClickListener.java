/*
 * Opens YoutubeLiveActivity with type "tutorial". The intent is built with the application context
 * but started through the activity, so no new-task flag is needed.
 */
package com.brinerio.gsem;

import android.content.Intent;
import android.view.View;

import com.brinerio.gsem.cricspace.YoutubeLiveActivity;

class TutorialClickListener implements View.OnClickListener {
    final TabbedDashboardActivity activity;

    TutorialClickListener(TabbedDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), YoutubeLiveActivity.class);
        intent.putExtra("type", "tutorial");
        activity.startActivity(intent);
    }
}
