/*
 * Multipart upload request that sends the image bytes as one file part named IMAGE with type jpg.
 * It also sends the app's common request parameters plus mod Users, actionType update-user-image,
 * and a subAction JSON text holding the device key and the activity's initialValue as FILE_NAME.
 */
package com.brinerio.gsem.profile;

import com.android.volley.Response;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class ProfileImageUploadRequest extends ApiRequest {
    final EditProfileActivity activity;
    final byte[] imageBytes;

    ProfileImageUploadRequest(EditProfileActivity activity, int method, String path, Response.Listener<com.android.volley.NetworkResponse> listener, Response.ErrorListener errorListener, byte[] imageBytes) {
        super(method, path, listener, errorListener);
        this.activity = activity;
        this.imageBytes = imageBytes;
    }

    @Override
    protected Map<String, MultipartFile> getFiles() {
        Map<String, MultipartFile> map = new HashMap<>();
        map.put("IMAGE", new MultipartFile("IMAGE", this.imageBytes, "jpg"));
        return map;
    }

    @Override
    protected Map<String, String> getParams() {
        // These three keys overwrite any same-named keys in the map returned here.
        Map<String, String> commonParams = AppHelper.getRequestParams(this.activity.getApplicationContext());
        commonParams.put("mod", "Users");
        commonParams.put("actionType", "update-user-image");
        // Field order in the text is DEVICE_KEY then FILE_NAME, and both values are inserted as
        // they are, between quotes.
        String subActionJson = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(activity.getApplicationContext()) + "\",\"FILE_NAME\":\"" + activity.initialValue + "\"}";
        commonParams.put("subAction", subActionJson);
        return commonParams;
    }
}
