/*
 * Reads the extras settings into four CurrentOverAdapter flags: WIDE into isFreeHit, NO BALL into
 * isCompleted, BYES into isHighlighted, and LEG BYES into isSelected.
 */
package com.brinerio.gsem.scoring;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * Internal: Success and error handler for the extras settings load of {@link CurrentOverAdapter}.
 */
class ScorecardSettingsCallback implements ResponseListener {
    /**
     * Holds the reference back to the owning adapter.
     */
    final CurrentOverAdapter adapter;

    ScorecardSettingsCallback(final CurrentOverAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            // The keys are read in order. The first missing or non-boolean key throws, leaving
            // that flag and those after it unchanged while earlier flags keep their new values.
            JSONObject resultObject = result.getJSONObject("XSCData");
            adapter.isFreeHit = resultObject.getBoolean("WIDE");
            adapter.isCompleted = resultObject.getBoolean("NO BALL");
            adapter.isHighlighted = resultObject.getBoolean("BYES");
            adapter.isSelected = resultObject.getBoolean("LEG BYES");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
        // Failure and message replies only log the result, so the flags keep their prior values.
        Log.e("onFail", "result" + result);
    }

    @Override
    public void onMessage(String result) {
        Log.e("onError", "result" + result);
    }
}
