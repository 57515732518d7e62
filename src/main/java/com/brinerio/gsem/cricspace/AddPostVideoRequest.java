/*
 * Multipart request that sends a post together with its post id and post owner id. getParams wraps
 * the device key, text and both ids as JSON in subAction, under mod CricSpace and actionType
 * add-post. getFiles attaches media from the bitmap or file given to the constructor. Unlike
 * AddPostImageRequest, it takes the file from its own field, but it still reads selectedFileName
 * and displayBitmap from the fragment.
 */
package com.brinerio.gsem.cricspace;

import android.graphics.Bitmap;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.utils.ApiRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class AddPostVideoRequest extends ApiRequest {
    final AddPostFragment fragment;
    final String postText;
    final int postId;
    final int postUserId;
    final Bitmap bitmap;
    final File file;

    AddPostVideoRequest(AddPostFragment fragment, int method, String url,
                        com.android.volley.Response.Listener<com.android.volley.NetworkResponse> listener, com.android.volley.Response.ErrorListener errorListener, String postText, int postId, int postUserId, Bitmap bitmap, File file) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.postText = postText;
        this.postId = postId;
        this.postUserId = postUserId;
        this.bitmap = bitmap;
        this.file = file;
    }

    @Override
    protected Map<String, MultipartFile> getFiles() {
        Map<String, MultipartFile> params = new HashMap<>();
        // The bitmap is used only when no file was given, so a file takes priority; the bitmap
        // goes as JPEG at quality 100.
        if (bitmap != null && file == null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byte_arr = stream.toByteArray();
            params.put("IMAGE", new MultipartFile("IMAGE", byte_arr, "jpg"));
        } else if (file != null) {
            // The buffer is sized from the file's length, cast to int.
            byte[] byte_arr = new byte[(int) file.length()];
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                fileInputStream.read(byte_arr);
                fileInputStream.close();
            } catch (FileNotFoundException e) {
                // Read failures are logged, then rethrown as IllegalStateException, which stops
                // the request from being built.
                e.printStackTrace();
                throw new IllegalStateException(e);
            } catch (IOException e) {
                e.printStackTrace();
                throw new IllegalStateException(e);
            }

            // The file part's type comes from the fragment's selectedFileName with no
            // savedImageUrl fallback, unlike AddPostImageRequest.
            params.put("IMAGE", new MultipartFile("IMAGE", byte_arr, fragment.selectedFileName));

            // When the fragment has a displayBitmap, it is sent as a JPEG thumbnail alongside the
            // file.
            if (fragment.displayBitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                fragment.displayBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byte_arr_thmb = stream.toByteArray();
                params.put("VIDEO_THUMB_IMAGE", new MultipartFile("VIDEO_THUMB_IMAGE", byte_arr_thmb, "jpg"));
            }
        }

        return params;
    }

    @Override
    protected Map<String, String> getParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(fragment.getContext()));
            jsonObject.put("POST", postText);
            // Both ids go in as JSON numbers next to the text.
            jsonObject.put("POST_ID", postId);
            jsonObject.put("POST_USER_ID", postUserId);
        } catch (JSONException e) {
            // A JSONException is only logged, so a failed put leaves that key out of subAction.
            e.printStackTrace();
        }

        Map<String, String> reqForm = AppHelper.getRequestParams(fragment.getContext());
        reqForm.put("mod", "CricSpace");
        reqForm.put("actionType", "add-post");
        reqForm.put("subAction", jsonObject.toString());
        return reqForm;
    }
}
