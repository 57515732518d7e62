/*
 * On success, passes the response's XSCData object to populateProfile on the profile fragment.
 * Message and error results only hide the skeleton loader.
 */
package com.brinerio.gsem.dashboard;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class MyProfileFetchCallback implements ResponseListener {
    final MyProfileFragment fragment;

    MyProfileFetchCallback(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String result) {
        fragment.skeletonLoader.hide();
    }

    @Override
    public void onSuccess(JSONObject result) {
        // Success leaves the loader as it is here. Failures, whether a missing XSCData object or
        // an exception from populateProfile, are logged and shown as a toast.
        try {
            JSONObject profile = result.getJSONObject("XSCData");
            fragment.populateProfile(profile);
        } catch (Exception error) {
            Log.e("error 391a", "excep " + error);
            fragment.showToast(error.getMessage());
        }
    }

    @Override
    public void onError(String result) {
        fragment.skeletonLoader.hide();
    }
}
