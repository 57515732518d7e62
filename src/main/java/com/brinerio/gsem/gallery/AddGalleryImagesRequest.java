/*
 * Builds the multipart upload that sends the fragment's selected bitmaps to the server. Each
 * bitmap becomes a JPEG file part, and the form fields hold the shared request parameters, the
 * fixed mod and actionType values, and the caller's JSON. The fragment's selectedBitmaps must
 * already be filled when getFiles runs; GalleryFragment.onActivityResult fills it before calling
 * uploadImages.
 */
package com.brinerio.gsem.gallery;

import android.graphics.Bitmap;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.utils.ApiRequest;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class AddGalleryImagesRequest extends ApiRequest {
    final GalleryFragment fragment;
    /**
     * Sent as its string form in the subAction field; GalleryFragment passes an object that holds
     * only the device key.
     */
    final JSONObject subAction;

    AddGalleryImagesRequest(GalleryFragment fragment, int method, String url, com.android.volley.Response.Listener<com.android.volley.NetworkResponse> response, com.android.volley.Response.ErrorListener errorListener, JSONObject json) {
        super(method, url, response, errorListener);
        this.fragment = fragment;
        this.subAction = json;
    }

    /**
     * Encodes each selected bitmap as a JPEG at quality 100 and keys the part by its list index,
     * so three bitmaps give the keys "0", "1" and "2". An empty list gives an empty map, so no
     * file parts are sent.
     */
    @Override
    protected Map<String, MultipartFile> getFiles() {
        Map<String, MultipartFile> params = new HashMap<>();
        if (fragment.selectedBitmaps.size() > 0) {
            for (int i = 0; i < fragment.selectedBitmaps.size(); i++) {
                Bitmap imgBitmap = fragment.selectedBitmaps.get(i);
                ByteArrayOutputStream image_byte = new ByteArrayOutputStream();
                imgBitmap.compress(Bitmap.CompressFormat.JPEG, 100, image_byte);
                byte[] img_byte = image_byte.toByteArray();
                MultipartFile mf = new MultipartFile("FILE", img_byte, "jpg");
                params.put("" + i, mf);
            }
        }
        return params;
    }

    /**
     * Starts from AppHelper's shared parameters for the fragment's context and puts the three
     * action fields on top; put replaces any entry that already has the same key.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = AppHelper.getRequestParams(fragment.getContext());

        params.put("mod", "Settings");
        params.put("actionType", "add-gallery-images");
        params.put("subAction", subAction.toString());
        return params;
    }
}
