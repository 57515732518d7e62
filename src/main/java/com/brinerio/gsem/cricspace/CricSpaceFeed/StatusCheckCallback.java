/*
 * Checks a response for one feed row. When XSCStatus equals AppHelper.STATUS_OK, it calls the
 * adapter listener's onLiveStreamClick with the stored position, which in PostActionsListener
 * removes that row.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.util.Log;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class StatusCheckCallback implements ResponseListener {
    final MainAdapter adapter;
    final int position;

    StatusCheckCallback(MainAdapter mainAdapter, int position) {
        this.adapter = mainAdapter;
        this.position = position;
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onMessage(String message) {
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onSuccess(JSONObject response) {
        try {
            // getInt throws when XSCStatus is missing or not numeric. The exception is logged, and
            // the row stays.
            if (response.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                this.adapter.listener.onLiveStreamClick(this.position);
            }
        } catch (Exception e) {
            Log.e("cricspace", "error excep " + e);
        }
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onError(String error) {
    }
}
