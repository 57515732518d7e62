/*
 * Response listener that saves the token it was built with into the activity's preferences under
 * FB_TOKEN once an API call succeeds; the message and error callbacks do nothing, so a failed call
 * leaves any stored token unchanged.
 */
package com.brinerio.gsem;

import android.content.SharedPreferences;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class FbTokenCallback implements ResponseListener {

    final TabbedDashboardActivity activity;
    final String token;

    FbTokenCallback(TabbedDashboardActivity activity, String token){
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putString("FB_TOKEN", token);
            editor.apply();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {

    }

}
