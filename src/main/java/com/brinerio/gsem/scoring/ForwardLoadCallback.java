package com.brinerio.gsem.scoring;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Internal: Success handler for the newer-overs load of {@link CommentaryFragment}.
 */
class ForwardLoadCallback implements ResponseListener {
    /**
     * Holds the reference back to the owning fragment.
     */
    final CommentaryFragment fragment;

    ForwardLoadCallback(final CommentaryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Newer overs are appended. This load never touches isLoading, so it does not block scrolling
     * back.
     */
    @Override
    public void onSuccess(JSONObject result) {
        try {
            fragment.appendOvers(result.getJSONObject("XSCData"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors and messages are ignored. The next broadcast triggers another load.
     */
    @Override
    public void onError(String result) {
    }

    @Override
    public void onMessage(String result) {
    }
}
