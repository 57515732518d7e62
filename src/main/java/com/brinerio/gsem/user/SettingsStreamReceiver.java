/*
 * Receives a broadcast carrying "match_id" and "stream_id" extras. It stores them on
 * SettingsActivity as savedOtp and OTP and opens the live stream sheet with those two values.
 */
package com.brinerio.gsem.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SettingsStreamReceiver extends BroadcastReceiver {
    final SettingsActivity activity;

    SettingsStreamReceiver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.OTP = String.valueOf(intent.getIntExtra("stream_id", 0));
        this.activity.savedOtp = intent.getStringExtra("match_id");
        // Replaces the earlier assignment, so OTP ends as the string extra, or null if "stream_id"
        // was not sent as a string.
        this.activity.OTP = intent.getStringExtra("stream_id");
        this.activity.showLiveStreamSheet(this.activity.savedOtp, this.activity.OTP);
    }
}
