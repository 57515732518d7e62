/*
 * Sets ScoreActivity's three wagon wheel flags from the scorecard settings reply. Each flag is
 * gated by AppHelper.isOtherWagonWheel. Failure and message replies only log.
 */
package com.brinerio.gsem.scoring;

import android.util.Log;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class ScorecardSettingsListener implements ResponseListener {
    final ScoreActivity activity;

    ScorecardSettingsListener(ScoreActivity activity) {
        this.activity = activity;
    }

    /**
     * Each flag is set only when its key exists, and is true only if the server enables it and
     * AppHelper.isOtherWagonWheel passes. Absent keys keep prior values.
     */
    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONObject xscData = response.getJSONObject("XSCData");
            if (xscData.has("WAGON WHEEL")) {
                // For example, WAGON WHEEL true with isOtherWagonWheel false stores false, so the
                // server alone cannot turn a flag on.
                activity.wagonWheelEnabled = xscData.getBoolean("WAGON WHEEL") && AppHelper.isOtherWagonWheel
                        (activity.getApplicationContext());
            }

            if (xscData.has("WAGON RUNS")) {
                activity.wagonForRuns = xscData.getBoolean("WAGON RUNS") && AppHelper.isOtherWagonWheel
                        (activity.getApplicationContext());
            }
            if (xscData.has("WAGON ZERO")) {
                activity.wagonForDotBalls = xscData.getBoolean("WAGON ZERO") && AppHelper.isOtherWagonWheel
                        (activity.getApplicationContext());
            }
        } catch (Exception e) {
            // A missing XSCData, or a present key whose value is not a boolean, throws here. The
            // flags already set keep their new values and the later ones are left unchanged.
            e.printStackTrace();
        }

    }

    @Override
    public void onMessage(String result) {
        // Logs the reply and changes no flag.
        Log.e("onError", "result" + result);
    }

    @Override
    public void onError(String result) {
        Log.e("onFail", "result" + result);
    }
}
