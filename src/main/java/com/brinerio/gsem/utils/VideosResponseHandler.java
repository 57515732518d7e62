package com.brinerio.gsem.utils;

import android.util.Log;

import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

/**
 * Only success is acted on; onMessage and onError do nothing.
 */
class VideosResponseHandler implements ResponseListener {
    final MyProfilevideos screen;
    VideosResponseHandler(MyProfilevideos screen) {
        this.screen = screen;
    }

    @Override
    public void onMessage(String response) {
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            screen.showRequestCount(result.getJSONObject("XSCData"));
        } catch (Exception e) {
            // A missing XSCData object or an exception from showRequestCount is logged here and
            // goes no further.
            Log.e("error 391a", "excep " + e);
        }
    }

    @Override
    public void onError(String message) {
    }
}
