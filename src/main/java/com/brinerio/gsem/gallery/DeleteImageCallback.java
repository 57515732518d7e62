/*
 * Receives the server reply to a gallery image delete. On success it removes the item at the
 * position captured when the request was sent from the fragment's shared list, and animates that
 * row out.
 */
package com.brinerio.gsem.gallery;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class DeleteImageCallback implements ResponseListener {

    final GalleryDetailFragment fragment;

    final int position;

    DeleteImageCallback(GalleryDetailFragment galleryDetailFragment, int position) {
        this.fragment = galleryDetailFragment;
        this.position = position;
    }

    @Override
    public void onMessage(String error) {

    }

    @Override
    public void onSuccess(JSONObject response) {
        // An out-of-range position is caught and printed here; the message and error callbacks
        // leave the list untouched.
        try {
            fragment.galleryItems.remove(position);
            fragment.adapter.notifyItemRemoved(position);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {

    }
}
