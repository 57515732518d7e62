package com.brinerio.gsem;

import android.content.Intent;
import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.reward.RewardActivity;

class InviteClickListener implements View.OnClickListener {
    /**
     * Logs the invite event and opens the reward screen when the invite button is clicked.
     * **/
    final TabbedDashboardActivity activity;

    InviteClickListener(TabbedDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.getApplicationContext(), RewardActivity.class);
        // The event is logged before the reward screen starts, so it is recorded even if starting
        // the activity throws.
        AppHelper.sendUserActivity(this.activity.getApplicationContext(), "analytics-event", "Invite");
        this.activity.startActivity(intent);
    }
}
