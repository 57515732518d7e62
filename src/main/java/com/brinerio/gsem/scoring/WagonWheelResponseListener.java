/*
 * Copies XSCData flags from a response into WagonWheelFragment fields. Message and error outcomes
 * are only logged.
 */
package com.brinerio.gsem.scoring;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class WagonWheelResponseListener implements ResponseListener {
    final WagonWheelFragment fragment;

    WagonWheelResponseListener(WagonWheelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        Log.e("onError", "result" + message);
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A key is copied only when present, so an absent key leaves its field as it was. A
        // missing XSCData object or a non-boolean value throws, gets logged, and stops the keys
        // after it from being applied.
        try {
            JSONObject xscData = response.getJSONObject("XSCData");
            WagonWheelFragment wheelFragment = fragment;
            if (xscData.has("WAGON WHEEL")) {
                wheelFragment.isBoundary = xscData.getBoolean("WAGON WHEEL");
            }
            if (xscData.has("WAGON RUNS")) {
                wheelFragment.isWicket = xscData.getBoolean("WAGON RUNS");
            }
            if (xscData.has("WAGON ZERO")) {
                wheelFragment.isExtra = xscData.getBoolean("WAGON ZERO");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        Log.e("onFail", "result" + message);
    }
}
