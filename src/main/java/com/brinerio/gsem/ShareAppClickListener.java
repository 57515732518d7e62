/*
 * Opens the system share chooser with an invite text that names the app and ends with the
 * activity's referral link, then reports a referral event.
 */
package com.brinerio.gsem;

import android.content.Intent;
import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;

class ShareAppClickListener implements View.OnClickListener {
    final TabbedDashboardActivity activity;

    ShareAppClickListener(TabbedDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppHelper.getAppName(activity.getApplicationContext()));
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey Dost! I'm inviting you to install "+ AppHelper.getAppName(activity.getApplicationContext()) +" app. Click the link below to install the app.\n" + activity.referralUrl);
        sendIntent.setType("text/plain");
        // Launched for a result under the activity's progressRequestCode, so the reply reaches its
        // onActivityResult with that code.
        activity.startActivityForResult(Intent.createChooser(sendIntent, "Share using"), activity.progressRequestCode);
        // Sent as soon as the chooser opens, so it counts share attempts whether or not anything
        // is shared.
        AppHelper.sendUserActivity(activity.getApplicationContext(), "REFERRAL", "13");
    }
}
