/*
 * Delivers a server reply to the AddPostFragment it holds, and only the success path has any
 * effect on that fragment.
 */
package com.brinerio.gsem.cricspace;

import android.util.Log;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * Passes the "XSCData" object from a response to fragment.readImageUrl. onMessage and onError do
 * nothing.
 */
class AddPostProfileCallback implements ResponseListener {
    final AddPostFragment fragment;

    AddPostProfileCallback(AddPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String data) {

    }

    @Override
    public void onSuccess(JSONObject data) {
        try {
            fragment.readImageUrl(data.getJSONObject("XSCData"));
        } catch (Exception ex) {
            // This catch is reached when the reply has no "XSCData" object or when readImageUrl
            // throws; the user then sees a fixed toast rather than the error text.
            Log.e("error 391a", "excep " + ex);
            Toast.makeText(fragment.getActivity(), "message", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String data) {

    }
}
