/*
 * Loads the saved scoring rules into the wagon-wheel settings dialog. A successful reply's XSCData
 * may carry any of seven boolean keys. Each key present overwrites its fragment field, and each
 * absent key leaves the current value. The three wagon flags are then pushed to the switches, and
 * the loader gives way to the settings panel.
 */
package com.brinerio.gsem.scoring;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * Callback for wagon wheel settings
 */
class WagonWheelSettingsCallback implements ResponseListener {
    
    private final AddWagonWheelSettingsDialogFragment fragment;
    
    WagonWheelSettingsCallback(AddWagonWheelSettingsDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onMessage(String result) {
        Log.e("onError", "result" + result);
    }
    
    @Override
    public void onSuccess(JSONObject result) {
        try {
            JSONObject settingsObj = result.getJSONObject("XSCData");
            // Key names include spaces, for example "NO BALL" and "LEG BYES", and must match the
            // server's names exactly.
            if (settingsObj.has("WIDE")) {
                fragment.wideSetting = settingsObj.getBoolean("WIDE");
            }
            if (settingsObj.has("NO BALL")) {
                fragment.noBallSetting = settingsObj.getBoolean("NO BALL");
            }
            if (settingsObj.has("BYES")) {
                fragment.byesSetting = settingsObj.getBoolean("BYES");
            }
            if (settingsObj.has("LEG BYES")) {
                fragment.legByesSetting = settingsObj.getBoolean("LEG BYES");
            }
            if (settingsObj.has("WAGON WHEEL")) {
                fragment.wagonWheelSetting = settingsObj.getBoolean("WAGON WHEEL");
            }
            if (settingsObj.has("WAGON RUNS")) {
                fragment.wagonRunsSetting = settingsObj.getBoolean("WAGON RUNS");
            }
            if (settingsObj.has("WAGON ZERO")) {
                fragment.wagonZeroSetting = settingsObj.getBoolean("WAGON ZERO");
            }
            // Only the wagon wheel, runs and zero flags reach the switches here. Wide, no-ball,
            // byes and leg-byes are only stored on the fragment.
            fragment.applySwitchStates(fragment.wagonWheelSetting, fragment.wagonRunsSetting, fragment.wagonZeroSetting);
            fragment.loaderWagonSettings.setVisibility(View.GONE);
            fragment.wagonSettings.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // A failure, such as a missing XSCData, skips the remaining steps, so the loader stays
            // visible and the panel stays hidden.
            e.printStackTrace();
        }
    }
    
    @Override
    public void onError(String result) {
        Log.e("onFail", "result" + result);
    }
}
