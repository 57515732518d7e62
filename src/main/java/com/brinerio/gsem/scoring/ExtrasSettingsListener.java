/*
 * Applies the match's extras settings from a response's XSCData to the ScoreActivity flags, then
 * calls setExtrasEnabled with two of those flags. Each key is read only when present, so a missing
 * key leaves the activity's earlier value in place.
 */
package com.brinerio.gsem.scoring;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class ExtrasSettingsListener implements ResponseListener {
    final ScoreActivity activity;

    ExtrasSettingsListener(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // A missing XSCData object or a non-boolean value throws here and ends in the catch
            // below. setExtrasEnabled is then skipped, though flags already set stay set.
            JSONObject xscData = response.getJSONObject("XSCData");

            if (xscData.has("WIDE")) {
                activity.wideAllowed = xscData.getBoolean("WIDE");
            }
            if (xscData.has("NO BALL")) {
                activity.freeHit = xscData.getBoolean("NO BALL");
            }

            if (xscData.has("BYES")) {
                activity.noBallAllowed = xscData.getBoolean("BYES");
            }
            if (xscData.has("LEG BYES")) {
                activity.legByesAllowed = xscData.getBoolean("LEG BYES");
            }

            // Runs after all keys are read, so the UI reflects the combined result of this
            // response.
            activity.setExtrasEnabled(activity.noBallAllowed, activity.legByesAllowed);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMessage(String result) {
        Log.e("onError", "result" + result);
    }

    @Override
    public void onError(String result) {
        Log.e("onFail", "result" + result);
    }
}
