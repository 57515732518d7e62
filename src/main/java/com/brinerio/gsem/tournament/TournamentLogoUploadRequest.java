/*
 * Supplies the file part and form fields of the request that updates a tournament's logo. The
 * image part holds the fragment's selected bitmap as JPEG bytes. The fields name the Tournament
 * module and the update-tournament-logo action, with the device key and tournament id packed as
 * JSON in subAction. Both are read from the fragment when called, so they use its bitmap and id as
 * they stand at that moment.
 */
package com.brinerio.gsem.tournament;

import android.graphics.Bitmap;

import com.android.volley.Response;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.utils.ApiRequest;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class TournamentLogoUploadRequest extends ApiRequest {
    final TournamentManageFrag manageFrag;

    TournamentLogoUploadRequest(TournamentManageFrag frag, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.manageFrag = frag;
    }

    @Override
    protected Map<String, MultipartFile> getFiles() {
        Map<String, MultipartFile> hashMap = new HashMap();
        // With no bitmap chosen, the map stays empty and the request carries no image part.
        if (this.manageFrag.selectedBitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            this.manageFrag.selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            hashMap.put("IMAGE", new MultipartFile("IMAGE", byteArrayOutputStream.toByteArray(), "jpg"));
        }
        return hashMap;
    }

    @Override
    protected Map<String, String> getParams() {
        JSONObject subAction = new JSONObject();
        // If a put fails, the error is only printed, and subAction is still sent with whatever
        // keys were already added.
        try {
            subAction.put("DEVICE_KEY", AppHelper.getDeviceKey(this.manageFrag.getActivity()));
            subAction.put("TOURNAMENT_ID", this.manageFrag.tournamentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> hashMap = new HashMap();
        hashMap.put("app", AppHelper.appLabel);
        hashMap.put("mod", "Tournament");
        hashMap.put("subMod", "");
        hashMap.put("actionType", "update-tournament-logo");
        hashMap.put("otherAction", "");
        hashMap.put("appSession", "");
        hashMap.put("subAction", subAction.toString());
        return hashMap;
    }
}
