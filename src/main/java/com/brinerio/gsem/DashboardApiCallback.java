/*
 * Receives dashboard API replies but acts on none of them: all three handlers are empty, so no
 * reply changes the activity.
 */
package com.brinerio.gsem;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class DashboardApiCallback implements ResponseListener {
    final TabbedDashboardActivity activity;

    DashboardApiCallback(TabbedDashboardActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onMessage(String result) {

    }

    @Override
    public void onSuccess(JSONObject object) {

    }

    @Override
    public void onError(String error) {

    }
}
