/*
 * Applies a caster role broadcast to the dashboard. It copies the stream id, caster type and match
 * id into the activity, sets the role label for the two known types, and shows the camera card.
 */
package com.brinerio.gsem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class CasterRoleReceiver extends BroadcastReceiver {
    final TabbedDashboardActivity activity;

    CasterRoleReceiver(TabbedDashboardActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();
        // A missing streamId extra reads as 0, so the field becomes the string "0".
        activity.streamId = String.valueOf(intent.getIntExtra("streamId", 0));
        activity.casterType = intent.getStringExtra("casterType");
        activity.matchId = intent.getStringExtra("matchId");
        // Any other type leaves the label unchanged, but the card is still shown.
        if (activity.casterType.equals("Cameraman")) {
            activity.casterType_id.setText("You are a CameraMan now");
        } else if (activity.casterType.equals("Controller")) {
            activity.casterType_id.setText("You are a Controller now");
        }
        activity.cameraCardView.setVisibility(View.VISIBLE);
    }
}
