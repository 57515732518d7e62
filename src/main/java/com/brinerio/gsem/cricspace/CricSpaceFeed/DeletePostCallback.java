package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Removes the post at the captured position only when XSCStatus is "0". Any other status, a
 * message or an error leaves the list unchanged.
 */
class DeletePostCallback implements ResponseListener {
    final CricspaceFeedsFragment fragment;
    final int position;


    DeletePostCallback(CricspaceFeedsFragment cricspaceFeedsFragment, int i) {
        this.fragment = cricspaceFeedsFragment;
        this.position = i;
    }

    @Override
    public void onSuccess(JSONObject json) {
        try {
            if (json.getString("XSCStatus").equals("0")) {
                // position is the index from when the request was made.
                fragment.items.remove(this.position);
                fragment.adapter.notifyItemRemoved(this.position);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(String str) {}

    @Override
    public void onError(String str) {}
}
