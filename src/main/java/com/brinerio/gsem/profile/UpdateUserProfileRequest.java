/*
 * Builds the request for the Users module's update-user-profile action, taking the shared base
 * parameters from AppHelper and adding the module, the action name and a subAction JSON string.
 */
package com.brinerio.gsem.profile;

import com.android.volley.Response;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class UpdateUserProfileRequest extends ApiRequest {
    final HomeActivity activity;

    UpdateUserProfileRequest(HomeActivity activity, int method, String url, Response.Listener<com.android.volley.NetworkResponse> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, MultipartFile> getFiles() {
        // No file parts are attached; a fresh empty map is returned on each call.
        return new HashMap<>();
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> p = AppHelper.getRequestParams(activity.getApplicationContext());
        p.put("mod", "Users");
        p.put("actionType", "update-user-profile");
        // subAction is a hand-built JSON object holding this device's key and a fixed FILE_NAME
        // value.
        String subActionJSON = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(activity.getApplicationContext()) + "\",\"FILE_NAME\":\"" + "filemine" + "\"}";
        p.put("subAction", subActionJSON);
        return p;
    }
}
