package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Removes the post captured at the given position only when XSCStatus is "0". Any other status, a
 * message or an error leaves the list unchanged.
 */
class DeletePostCallback implements ResponseListener {
    final CricspaceFeedsFragment fragment;
    final int position;
    final Object item;


    DeletePostCallback(CricspaceFeedsFragment cricspaceFeedsFragment, int position) {
        this.fragment = cricspaceFeedsFragment;
        this.position = position;
        this.item = cricspaceFeedsFragment.items.get(position);
    }

    @Override
    public void onSuccess(JSONObject json) {
        try {
            if (json.getString("XSCStatus").equals("0")) {
                // Look up the post's current index, since the list may have changed.
                int index = fragment.items.indexOf(this.item);
                if (index >= 0) {
                    fragment.items.remove(index);
                    fragment.adapter.notifyItemRemoved(index);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(String message) {}

    @Override
    public void onError(String error) {}
}
