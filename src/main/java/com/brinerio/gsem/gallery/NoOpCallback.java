/*
 * Response handler that ignores the success content and only logs message and error replies.
 */
package com.brinerio.gsem.gallery;

import android.util.Log;

import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class NoOpCallback implements ResponseListener {
    final GalleryImageViewActivity activity;

    NoOpCallback(GalleryImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        Log.e("moschool","error onError "+message);
    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onError(String message) {
        Log.e("moschool","error onFail "+message);
    }
}
