/*
 * Turns a server response for an edited comment into a local broadcast: onSuccess packs the
 * XSCData object and the post position given at construction into an "editcomment" intent.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class EditCommentCallback implements ResponseListener {
    final CricspaceFeedsFragment fragment;
    final int position;

    EditCommentCallback(CricspaceFeedsFragment cricspaceFeedsFragment, int position) {
        this.fragment = cricspaceFeedsFragment;
        this.position = position;
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            Intent intent = new Intent("editcomment");
            intent.putExtra("postPosition", this.position);
            // The object travels as a JSON string because a JSONObject cannot be put in Intent
            // extras; a missing XSCData throws and ends in the toast below.
            intent.putExtra("postdetails", response.getJSONObject("XSCData").toString());
            LocalBroadcastManager.getInstance(this.fragment.getActivity()).sendBroadcast(intent);
        } catch (Exception e) {
            Toast.makeText(this.fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {
        // Failures are only logged; no broadcast or toast follows.
        Log.d("onFail=", error);
    }
}
