/*
 * Handles a successful image delete: removes the image at the captured position, rebuilds the
 * pager with a fresh adapter and keeps the same index if it still exists.
 */
package com.brinerio.gsem.gallery;

import android.util.Log;

import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class ImageViewDeleteCallback implements ResponseListener {
    final GalleryImageViewActivity activity;
    final int position;

    ImageViewDeleteCallback(GalleryImageViewActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onMessage(String message) {
        Log.e("","error onError "+message);
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.images.remove(position);
        // ReloadPageListener ignores page events, so this pager does not refresh the counter text.
        activity.imagePagerAdapter = new ImagePagerAdapter(activity,activity.images,new ReloadPageListener(this));
        activity.viewPager.setAdapter(activity.imagePagerAdapter);
        // Example: deleting position 2 of 3 leaves 2 images; 2 < 2 is false, so the current item
        // stays wherever setAdapter left it.
        if (position < activity.images.size())
            activity.viewPager.setCurrentItem(position);
    }

    @Override
    public void onError(String message) {
        Log.e("","error onFail "+message);
    }
}
