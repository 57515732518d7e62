/*
 * Broadcast receiver that applies profile changes to the dashboard: an updateProfileImage
 * broadcast reloads the profile picture from its imageUrl, and an updateProfileName broadcast
 * stores the new name and posts ProfileNameUpdater to the UI thread.
 */
package com.brinerio.gsem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

class ProfileUpdateReceiver extends BroadcastReceiver {
  final TabbedDashboardActivity activity;

  ProfileUpdateReceiver(TabbedDashboardActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Bundle bundle = intent.getExtras();
    if(bundle != null){
      String profileType = bundle.getString("type", "");
      if(profileType.equals("updateProfileImage")) {
        String imageUrl = bundle.getString("imageUrl");
        // Null or empty URLs are ignored; otherwise the image loads with the user shape as its
        // placeholder.
        if(imageUrl != null && !imageUrl.isEmpty())
          AppHelper.loadImageWithPlaceholder(activity.getApplicationContext(), activity.profileImageView, imageUrl, R.drawable.user_shape);
      } else if (profileType.equals("updateProfileName")) {
        String profileNameStr = bundle.getString("profileName");
        if(profileNameStr != null && !profileNameStr.isEmpty()) {
          activity.userFullName = profileNameStr;
          activity.runOnUiThread(new ProfileNameUpdater(this));
        }
      }
    }
  }
}
