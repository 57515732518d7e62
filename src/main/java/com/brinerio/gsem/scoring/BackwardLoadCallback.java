package com.brinerio.gsem.scoring;

import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Internal: Success and error handler for the earlier-overs load of {@link CommentaryFragment}.
 */
class BackwardLoadCallback implements ResponseListener {
    /**
     * Holds the reference back to the owning fragment.
     */
    final CommentaryFragment fragment;

    BackwardLoadCallback(final CommentaryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A JSON failure is printed, but the indicator is still hidden and the flag still cleared.
     */
    @Override
    public void onSuccess(JSONObject result) {
        try {
            fragment.prependOvers(result.getJSONObject("XSCData"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        fragment.loadCommentary.setVisibility(View.GONE);
        // isLoading is cleared on all three outcomes, so endless scroll can request again after a
        // failure.
        fragment.isLoading = false;
    }

    /**
     * The load indicator is hidden and the flag is cleared here.
     */
    @Override
    public void onError(String result) {
        fragment.loadCommentary.setVisibility(View.GONE);
        fragment.isLoading = false;
    }

    @Override
    public void onMessage(String result) {
        fragment.loadCommentary.setVisibility(View.GONE);
        fragment.isLoading = false;
    }
}
