/*
 * Stores the app settings from a server reply in preferences, shows or hides the splash's
 * secondary logo based on them, then opens the intent it was built with and closes the splash.
 */
package com.brinerio.gsem;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class SplashSettingsCallback implements ResponseListener {
    final SplashScreenActivity activity;
    final Intent intent;

    SplashSettingsCallback(SplashScreenActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONObject appSettings = response.getJSONObject("XSCData");
            SharedPreferences.Editor editor = activity.prefs.edit();
            // Kept as JSON text, since SharedPreferences stores no objects.
            editor.putString("sp_app_settings", appSettings.toString());
            editor.putBoolean("sp_app_settings_updated", false);
            editor.apply();

            // Runs after apply, so any preference read behind this check already sees the settings
            // just saved.
            if(AppHelper.isSplashSecondaryLogoVisible(activity.getApplicationContext())) {
                activity.secondaryImage.setVisibility(View.VISIBLE);
            }
            else {
                activity.secondaryImage.setVisibility(View.GONE);
            }
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            activity.finish();
        }
        catch (Exception e) {
            // A reply without an XSCData object lands here, so nothing is saved and the splash
            // stays open.
            activity.showToast(e.getMessage());
        }
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onMessage(String message) {

    }
}
