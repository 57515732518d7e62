/*
 * Click listener that hands any click on its view to the activity's back handling, as the system
 * back key would.
 */
package com.brinerio.gsem;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final AccountNotificationActivity activity;

    BackButtonListener(AccountNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
