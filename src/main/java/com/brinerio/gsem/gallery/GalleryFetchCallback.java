/*
 * Handles the server reply to the album list request that GalleryFragment.loadGalleryImages
 * starts. It fills the fragment's shared galleryItems list, then refreshes the adapter and the
 * empty-state view. A message, an error or a parse failure hides the progress bar and logs. A
 * parsed reply whose status is not STATUS_OK changes nothing.
 */
package com.brinerio.gsem.gallery;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class GalleryFetchCallback implements ResponseListener {
    final GalleryFragment fragment;

    GalleryFetchCallback(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        fragment.showProgress(false);
        Log.e("cricspace", "error onError " + message);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            // Both keys must be present; a missing key throws, and the catch below only hides the
            // progress bar and logs.
            String XSCMessage = jsonObject.getString("XSCMessage");
            int XSCStatus = jsonObject.getInt("XSCStatus");
            if (XSCStatus == AppHelper.STATUS_OK) {
                JSONObject temp;
                JSONArray jsonArray = jsonObject.getJSONArray("XSCData");

                // Appends after whatever the list already holds; loadGalleryImages clears it
                // before the request, so a reload does not duplicate albums.
                for (int i = 0; i < jsonArray.length(); i++) {
                    temp = jsonArray.getJSONObject(i);
                    fragment.galleryItems.add(new AlbumModel(temp));
                }
                // Trailing entry with id 0 serves as the add-image tile
                if (fragment.adminFlag.equals("0")) {
                    // GalleryGridListener.onAddClick treats a folder id of 0 as this tile and
                    // starts the image source flow instead of opening an album.
                    fragment.galleryItems.add(fragment.galleryItems.size(), new AlbumModel(new JSONObject().put("GALLERY_ID", 0)));
                }
                fragment.showProgress(false);
                // The add-image tile counts toward the size, so with adminFlag "0" the not-found
                // view stays hidden even when the server returned no albums.
                if (fragment.galleryItems.size() == 0) {
                    fragment.galleryNotFound.setVisibility(View.VISIBLE);
                } else {
                    fragment.galleryNotFound.setVisibility(View.GONE);
                }
                fragment.galleryAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            fragment.showProgress(false);
            Log.e("cricspace", "error excep " + e);
        }
    }

    @Override
    public void onError(String error) {
        fragment.showProgress(false);
        Log.e("cricspace", "error onFail " + error);
    }
}
