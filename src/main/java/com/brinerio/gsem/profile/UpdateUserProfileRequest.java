package com.brinerio.gsem.profile;

import c.b.a.t;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the activity only to reach its application context when building parameters.
 */
class UpdateUserProfileRequest extends ApiRequest {
    final HomeActivity activity;

    UpdateUserProfileRequest(HomeActivity activity, int method, String url, t.b_2 responseListener, t.a_2 errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, MultipartFile> getHeaders() {
        return new HashMap<>();
    }

    /**
     * Adds the module and action names to the helper's base parameters. subAction is a JSON object
     * string holding the device key and a fixed file name.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> p = AppHelper.h(activity.getApplicationContext());
        p.put("mod", "Users");
        p.put("actionType", "update-user-profile");
        String subActionJSON = "{\"DEVICE_KEY\":\"" + AppHelper.a(activity.getApplicationContext()) + "\",\"FILE_NAME\":\"" + "filemine" + "\"}";
        p.put("subAction", subActionJSON);
        return p;
    }
}
