/*
 * Handles the album delete response. Success tells the listener to remove the row at the position
 * captured when the request was made; message and error replies are only logged.
 */
package com.brinerio.gsem.gallery;

import android.util.Log;

import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class DeleteAlbumCallback implements ResponseListener {
    final AlbumAdapter adapter;
    final int position;

    DeleteAlbumCallback(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onMessage(String message) {
        Log.e("cricspace", "error onError " + message);
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The response content is not inspected. Any exception from the listener is caught and
        // logged so it does not escape the callback.
        try {
            if (adapter.listener != null)
                adapter.listener.remove(position);
        } catch (Exception e) {
            Log.e("cricspace", "error excep " + e);
        }

    }

    @Override
    public void onError(String message) {
        Log.e("cricspace", "error onFail " + message);
    }
}
