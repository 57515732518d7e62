/*
 * Click handler that opens the live-streaming screen matching the dashboard's caster type and
 * passes the current stream and match ids along; for both known roles it hides the camera card
 * first.
 */
package com.brinerio.gsem;

import android.content.Intent;
import android.view.View;

import com.brinerio.gsem.livestreaming.BroadcastAdminActivity;
import com.brinerio.gsem.livestreaming.VideoLiveActivity;

class BroadcastControlListener implements View.OnClickListener {
  final TabbedDashboardActivity activity;

  BroadcastControlListener(TabbedDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // casterType must be non-null here; any value other than Cameraman or Controller leaves the
    // card visible and starts nothing.
    if(activity.casterType.equals("Cameraman")){
      activity.cameraCardView.setVisibility(View.GONE);
      Intent cameraIntent = new Intent(activity, VideoLiveActivity.class);
      cameraIntent.putExtra("streamingId",activity.streamId);
      cameraIntent.putExtra("matchId", activity.matchId);
      activity.startActivity(cameraIntent);
    }else if(activity.casterType.equals("Controller")){
      activity.cameraCardView.setVisibility(View.GONE);
      Intent mainIntent = new Intent(activity, BroadcastAdminActivity.class);
      mainIntent.putExtra("streamingId",activity.streamId);
      mainIntent.putExtra("matchId", activity.matchId);
      activity.startActivity(mainIntent);
    }
  }
}
