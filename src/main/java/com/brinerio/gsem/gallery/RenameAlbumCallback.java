/*
 * Handles the album rename response. On success it passes the captured position and new name to
 * listener.onFolderRename; message and error replies are only logged.
 */
package com.brinerio.gsem.gallery;

import android.util.Log;

import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class RenameAlbumCallback implements ResponseListener {
    final AlbumAdapter adapter;
    final int position;
    final String name;

    RenameAlbumCallback(AlbumAdapter adapter, int position, String name) {
        this.adapter = adapter;
        this.position = position;
        this.name = name;
    }

    @Override
    public void onMessage(String message) {
        Log.e("cricspace", "error onError " + message);
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The response body is not read. Any exception thrown by the listener is caught and
        // logged.
        try {
            if (adapter.listener != null)
                adapter.listener.onFolderRename(position, name);
        } catch (Exception e) {
            Log.e("cricspace", "error excep " + e);
        }
    }

    @Override
    public void onError(String message) {
        Log.e("cricspace", "error onFail " + message);
    }
}
