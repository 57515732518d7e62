/*
 * Multipart request that uploads a new post. getParams builds the form fields: it wraps the device
 * key and the post text as JSON in subAction, under mod CricSpace and actionType add-post.
 * getFiles attaches the media by reading the fragment's state. A file in selectedFile takes
 * priority over the bitmap passed in, and with neither, no file part is sent. The file branch may
 * also overwrite the fragment's selectedFileName.
 */
package com.brinerio.gsem.cricspace;

import android.graphics.Bitmap;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.utils.ApiRequest;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class AddPostImageRequest extends ApiRequest {
    final AddPostFragment fragment;
    final String postText;
    final Bitmap bitmap;

    AddPostImageRequest(AddPostFragment fragment, int method, String url,
                        com.android.volley.Response.Listener<com.android.volley.NetworkResponse> listener, com.android.volley.Response.ErrorListener errorListener, String postText, Bitmap bitmap) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.postText = postText;
        this.bitmap = bitmap;
    }

    @Override
    protected Map<String, MultipartFile> getFiles() {
        Map<String, MultipartFile> params = new HashMap<>();
        // The bitmap is used only when no file is picked; it is encoded as JPEG at quality 100
        // under the IMAGE part.
        if (bitmap != null && fragment.selectedFile == null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byte_arr = stream.toByteArray();
            params.put("IMAGE", new MultipartFile("IMAGE.jpg", byte_arr, "jpg"));
        } else if (fragment.selectedFile != null) {
            // The buffer is sized from the file's length, cast to int.
            byte[] byte_arr = new byte[(int) fragment.selectedFile.length()];
            try {
                FileInputStream fileInputStream = new FileInputStream(fragment.selectedFile);
                fileInputStream.read(byte_arr);
                fileInputStream.close();
            } catch (FileNotFoundException e) {
                // Read failures are rethrown unchecked, so building the request fails instead of
                // going on without the IMAGE part.
                throw new RuntimeException(e);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            // When no file name was recorded, savedImageUrl is used instead and written back to
            // the fragment for later requests.
            if (fragment.selectedFileName.equals("") || fragment.selectedFileName.isEmpty()) {
                fragment.selectedFileName = fragment.savedImageUrl;
            }
            params.put("IMAGE", new MultipartFile("IMAGE.mp4", byte_arr, fragment.selectedFileName));

            // When the fragment has a displayBitmap, it goes along as a JPEG thumbnail in the
            // VIDEO_THUMB_IMAGE part.
            if (fragment.displayBitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                fragment.displayBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byte_arr_thmb = stream.toByteArray();
                params.put("VIDEO_THUMB_IMAGE", new MultipartFile("VIDEO_THUMB_IMAGE.jpg", byte_arr_thmb, "jpg"));
            }
        }

        return params;
    }

    @Override
    protected Map<String, String> getParams() {
        // A JSONException is only logged, so a failed put just leaves that key out of subAction.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(fragment.getContext()));
            jsonObject.put("POST", postText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The shared base parameters from AppHelper are extended with the CricSpace routing fields
        // and the JSON payload.
        Map<String, String> reqForm = AppHelper.getRequestParams(fragment.getContext());
        reqForm.put("mod", "CricSpace");
        reqForm.put("actionType", "add-post");
        reqForm.put("subAction", jsonObject.toString());
        return reqForm;
    }
}
