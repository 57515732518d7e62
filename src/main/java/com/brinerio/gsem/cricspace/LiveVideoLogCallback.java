/*
 * A response listener whose onMessage and onError only write the text to the error log, under the
 * tags "onError" and "onFail". A successful reply is ignored and the fragment is not touched.
 */
package com.brinerio.gsem.cricspace;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class LiveVideoLogCallback implements ResponseListener {
    final LiveVideosFragment fragment;

    LiveVideoLogCallback(LiveVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String result) {
        Log.e("onError", "result" + result);
    }

    @Override
    public void onSuccess(JSONObject result) {
    }

    @Override
    public void onError(String result) {
        Log.e("onFail", "result" + result);
    }
}
