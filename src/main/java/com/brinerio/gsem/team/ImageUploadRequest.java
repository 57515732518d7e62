/*
 * Builds the multipart request that uploads a team image. The JPEG bytes go in one file part. The
 * form fields combine AppHelper's common request parameters with the Team module, the
 * edit-team-image action and a subAction JSON string.
 */
package com.brinerio.gsem.team;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class ImageUploadRequest extends ApiRequest {
    final byte[] imageBytes;
    final EditTeamActivity activity;

    ImageUploadRequest(EditTeamActivity _activity, int method, String url,
                       com.android.volley.Response.Listener<com.android.volley.NetworkResponse> listener, com.android.volley.Response.ErrorListener errorListener, final byte[] imageBytes) {
        super(method, url, listener, errorListener);
        this.activity = _activity;
        this.imageBytes = imageBytes;
    }

    @Override
    protected Map<String, MultipartFile> getFiles() {
        Map<String, MultipartFile> mParams = new HashMap<>();
        // The single file part is keyed and named "IMAGE" with type "jpg".
        mParams.put("IMAGE", new MultipartFile("IMAGE", imageBytes, "jpg"));
        return mParams;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = AppHelper.getRequestParams(activity.getApplicationContext());
        params.put("mod", "Team");
        params.put("actionType", "edit-team-image");
        // subAction is JSON object text built by concatenation. It carries the device key, the
        // activity's defaultText as FILE_NAME and its teamId as TEAM_ID, each as a quoted string
        // value.
        params.put("subAction", "{" +
                "\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(this.activity.getApplicationContext()) + "\"," +
                "\"FILE_NAME\":\"" + this.activity.defaultText + "\"," +
                "\"TEAM_ID\":\"" + this.activity.teamId + "\"" +
                "}");
        return params;
    }
}
