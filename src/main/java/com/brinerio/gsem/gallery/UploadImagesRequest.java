/*
 * A multipart request that uploads the fragment's picked images. getFiles turns each bitmap in
 * pickedBitmaps into a JPEG part, and getParams adds the mode, action and subAction to the app's
 * common request parameters. The fragment supplies the response and error listeners.
 */
package com.brinerio.gsem.gallery;

import android.graphics.Bitmap;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.utils.ApiRequest;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class UploadImagesRequest extends ApiRequest {

    final GalleryDetailFragment fragment;


    final
    String mode, action;
    final
    JSONObject subAction;

    UploadImagesRequest(GalleryDetailFragment fragment, int  method,
                        String url, Response.Listener<NetworkResponse> listener,
                        Response.ErrorListener errorListener,
                        String mode , String action, JSONObject subAction){
        super(method,url, listener,errorListener);
        this.fragment=fragment;
        this.mode=mode;
        this.action=action;
        this.subAction=subAction;
    }
    @Override
    protected Map<String, MultipartFile> getFiles() {
        Map<String,ApiRequest.MultipartFile> images = new HashMap<>();
        // Reads pickedBitmaps when called, not at construction, so the list must stay in place
        // until the request sends; an empty list yields an empty map.
        if(fragment.pickedBitmaps.size() > 0){

            for(int i=0; i<fragment.pickedBitmaps.size(); i++){
                Bitmap bitmap = fragment.pickedBitmaps.get(i);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Quality 100 keeps the full JPEG quality; the only size limit is the 1080-pixel
                // cap applied in the fragment.
                bitmap.compress(Bitmap.CompressFormat.JPEG,100,bos);
                byte[] data =bos.toByteArray();
                // Keys are the list indexes "0", "1" and so on, so each image stays a separate map
                // entry.
                images.put(""+i,new ApiRequest.MultipartFile("IMAGE",data,"jpg"));

            }

        }
        return images;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String,String> header=AppHelper.getRequestParams(fragment.getContext());
        header.put("mod", mode);
        header.put("actionType", action);
        // subAction is sent as JSON text, for example the DEVICE_KEY, USER_ID and FOLDER_ID set by
        // uploadImages.
        header.put("subAction",subAction.toString());
        return header;
    }


}
