/*
 * Multipart API request that uploads the profile picture held by a BasicInfoImageFragment. It
 * overrides getFiles for the file part and getParams for the form fields, and both read the
 * fragment when they are called, so whatever capturedBitmap holds at that moment is what goes out.
 * The response and error listeners go straight to ApiRequest.
 */
package com.brinerio.gsem.profile;

import android.graphics.Bitmap;

import com.android.volley.Response;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.utils.ApiRequest;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

class ProfileUpdateRequest extends ApiRequest {
    final BasicInfoImageFragment fragment;

    ProfileUpdateRequest(final BasicInfoImageFragment fragment, int type, String url, Response.Listener<com.android.volley.NetworkResponse> response, Response.ErrorListener errorListener) {
        super(type, url, response, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, MultipartFile> getFiles() {
        Map<String, MultipartFile> params = new HashMap<>();
        // With no captured picture the returned map is empty.
        if (fragment.capturedBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Re-encodes the bitmap in memory as JPEG at quality 100, the maximum, and stores it
            // under the part name IMAGE with extension jpg.
            fragment.capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] imageInByte = baos.toByteArray();
            params.put("IMAGE", new MultipartFile("IMAGE", imageInByte, "jpg"));
        }
        return params;
    }

    @Override
    protected Map<String, String> getParams() {
        // Starts from AppHelper's common request parameters for this context, then adds the
        // module, the action and a subAction JSON string that carries the device key.
        Map<String, String> params = AppHelper.getRequestParams(fragment.getContext());
        params.put("mod", "Users");
        params.put("actionType", "update-user-profile");
        params.put("subAction", "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(fragment.getActivity()) + "\",\"FILE_NAME\":\"filemine\"}");
        return params;
    }
}
