/*
 * Broadcast receiver that takes an age from profile-name update broadcasts, stores it on the
 * dashboard activity, and then posts AgeTextUpdater to the UI thread to show it.
 */
package com.brinerio.gsem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class AgeUpdateReceiver extends BroadcastReceiver {
  final TabbedDashboardActivity activity;

  AgeUpdateReceiver(TabbedDashboardActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Bundle bundle = intent.getExtras();
    if(bundle != null){
      String profileType = bundle.getString("type", "");
      if (profileType.equals("updateProfileName")) {
        String ageStr = bundle.getString("AGE");
        // Only a missing AGE extra is skipped; an empty string is still stored and then shows as a
        // lone comma.
        if(ageStr != null) {
          activity.userAge = ageStr;
          activity.runOnUiThread(new AgeTextUpdater(this));
        }
      }
    }
  }
}
