/*
 * Multipart upload request that sends the fragment's selected bitmaps as JPEG files, together with
 * form parameters naming the tournament and sponsor the images belong to. Both overrides read the
 * fragment's selectedImages, tournamentId and sponsorTitle when they are called, not values copied
 * at construction, so those fields need to hold the intended upload's data at that point.
 */
package com.brinerio.gsem.manageTournament;

import android.graphics.Bitmap;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.utils.ApiRequest;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

class SponserImageUploadRequest extends ApiRequest {
  final SponserFragment fragment;

  SponserImageUploadRequest(SponserFragment fragment, int method, String url, Listener<com.android.volley.NetworkResponse> listener, ErrorListener errorListener) {
    super(method, url, listener, errorListener);
    this.fragment = fragment;
  }

  @Override
  protected Map<String, ApiRequest.MultipartFile> getFiles() {
    HashMap params = new HashMap();
    // An empty selection returns an empty map, and the request carries only the form parameters.
    if (this.fragment.selectedImages.size() > 0) {
      int i = 0;
      while (i < this.fragment.selectedImages.size()) {
        Bitmap bitmap = this.fragment.selectedImages.get(i);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Each bitmap is compressed at the highest JPEG quality, 100, into its own in-memory byte
        // array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteVal = byteArrayOutputStream.toByteArray();
        ApiRequest.MultipartFile requestType = new ApiRequest.MultipartFile("FILE", byteVal, "jpg");
        // Files are keyed by their index as a string; for example, three images give the keys "0",
        // "1" and "2".
        params.put("" + i, requestType);
          i++;

      }
    }
    return params;
  }

  @Override
  protected Map<String, String> getParams() {
    // The ids are nested as a JSON string inside the subAction parameter. A JSONException here is
    // only printed.
    JSONObject subAction = new JSONObject();
    try {
      subAction.put("DEVICE_KEY", AppHelper.getDeviceKey(this.fragment.getContext()));
      subAction.put("TOURNAMENT_ID", this.fragment.tournamentId);
      // sponsorTitle holds a sponsor id, set by SponserFragmentAdapterCallback.onSponserClick
      // before the image picker opens.
      subAction.put("SPONSOR_ID", this.fragment.sponsorTitle);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    Map<String, String> params = AppHelper.getRequestParams(this.fragment.getContext());
    params.put("mod", "Tournament");
    params.put("actionType", "add-sponser-images");
    params.put("subAction", subAction.toString());
    return params;
  }
}
