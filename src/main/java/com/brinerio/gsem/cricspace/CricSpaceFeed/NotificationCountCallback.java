package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * Handles the unread-notification count response and only updates the fragment's notificationCount
 * badge.
 */
class NotificationCountCallback implements ResponseListener {
    final CricspaceFeedsFragment fragment;

    NotificationCountCallback(CricspaceFeedsFragment cricspaceFeedsFragment) {
        this.fragment = cricspaceFeedsFragment;
    }

    @Override
    public void onMessage(String message) {
        Log.e("notify result", "err " + message);
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A missing or non-integer "XSCStatus" or "XSCData" throws and is only printed, so the
        // badge keeps its previous text and visibility.
        try {
            if (response.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                int count = response.getInt("XSCData");
                if (count > 0) {
                    // Large counts are capped for display: 150 shows "99+", while 42 shows "42".
                    if (count > 99) {
                        this.fragment.notificationCount.setText("99+");
                    } else {
                        this.fragment.notificationCount.setText(String.valueOf(count));
                    }
                    this.fragment.notificationCount.setVisibility(View.VISIBLE);
                } else {
                    this.fragment.notificationCount.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {
        Log.e("notify fail", "err " + error);
    }
}
