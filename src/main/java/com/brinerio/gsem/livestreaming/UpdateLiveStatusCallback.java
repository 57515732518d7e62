/*
 * Response listener for the status update sent by sendStreamingStatus; success, message and error
 * replies are all ignored, so the update is fire-and-forget.
 */
package com.brinerio.gsem.livestreaming;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class UpdateLiveStatusCallback implements ResponseListener {
    final VideoLiveActivity activity;

    UpdateLiveStatusCallback(final VideoLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
    }

    @Override
    public void onMessage(String response) {

    }

    @Override
    public void onError(String error) {

    }
}
