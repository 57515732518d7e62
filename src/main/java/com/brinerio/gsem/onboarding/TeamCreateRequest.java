/*
 * A multipart request that creates a team. getParams adds mod Team, actionType create-team and the
 * given subAction to the common request parameters from AppHelper. getFiles attaches the
 * OnboardingFragment's teamImage as a JPEG part named IMAGE when one is set. Both methods read the
 * fragment each time they are called, not when the request is constructed.
 */
package com.brinerio.gsem.onboarding;

import android.graphics.Bitmap;

import com.android.volley.Response;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.utils.ApiRequest;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

class TeamCreateRequest extends ApiRequest {
    final OnboardingFragment fragment;
    final String subAction;


    TeamCreateRequest(OnboardingFragment onboardingFragment, int method, String url, Response.Listener<com.android.volley.NetworkResponse> successListener, Response.ErrorListener errorListener, String subactionName) {
        super(method, url, successListener, errorListener);
        this.fragment = onboardingFragment;
        this.subAction = subactionName;
    }

    @Override
    protected Map<String, MultipartFile> getFiles() {
        Map<String, MultipartFile> hashMap = new HashMap<>();
        // With no image, the map is empty and the request carries only parameters.
        if (this.fragment.teamImage != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG quality, and the whole encoded image is held in
            // memory.
            this.fragment.teamImage.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            hashMap.put("IMAGE", new MultipartFile("IMAGE", byteArrayOutputStream.toByteArray(), "jpg"));
        }
        return hashMap;

    }

    @Override
    protected Map<String, String> getParams() {
        // The mod, actionType and subAction entries replace any entries of the same name already
        // in the common map.
        Map<String, String> params = AppHelper.getRequestParams(this.fragment.getContext());
        params.put("mod", "Team");
        params.put("actionType", "create-team");
        params.put("subAction", this.subAction);
        return params;
    }
}
