/*
 * Passes a successful requests reply to MyRequestFragment and only logs message and error replies.
 */
package com.brinerio.gsem;

import android.util.Log;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class MyRequestApiCallback implements ResponseListener {
    final MyRequestFragment fragment;

    MyRequestApiCallback(MyRequestFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onMessage(String result) {
        Log.e("onError", "result" + result);
    }

    @Override
    public void onSuccess(JSONObject object) {
        try {
            // On a non-OK status, the thrown exception carries XSCMessage but is caught at once,
            // as are JSON errors, so the fragment is left unchanged.
            if (object.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                fragment.parseRequests(object);
            } else {
                throw new Exception(object.getString("XSCMessage"));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(String error) {
        Log.e("onFail", "result" + error);
    }
}
