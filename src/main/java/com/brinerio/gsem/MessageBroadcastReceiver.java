package com.brinerio.gsem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MessageBroadcastReceiver extends BroadcastReceiver {

    final TabbedDashboardActivity activity;

    MessageBroadcastReceiver(TabbedDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Get extra data included in the Intent
        int requestCode = intent.getIntExtra("result", 3);
        // "msg" may be absent, so message can reach showPaymentResultDialog as null. A missing "result"
        // extra defaults to 3.
        String message = intent.getStringExtra("msg");
        activity.showPaymentResultDialog(requestCode, message);
    }
}
