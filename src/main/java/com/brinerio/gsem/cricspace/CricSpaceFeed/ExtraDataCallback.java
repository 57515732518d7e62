/*
 * Takes the XSCData object from a successful response and passes it, with the row position fixed
 * at construction, to the adapter listener's onPostResponse. In PostActionsListener, a
 * non-negative position there refreshes that post's counts. onMessage and onError do nothing.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class ExtraDataCallback implements ResponseListener {
    final MainAdapter adapter;
    final int position;

    ExtraDataCallback(MainAdapter mainAdapter, int position) {
        this.adapter = mainAdapter;
        this.position = position;
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onMessage(String message) {
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onSuccess(JSONObject response) {
        try {
            this.adapter.listener.onPostResponse(this.position, response.getJSONObject("XSCData"));
        } catch (JSONException e) {
            // A response without an XSCData object is only printed, and the listener is not
            // called.
            e.printStackTrace();
        }
    }

    @Override // com.brinerio.gsem.helpers.ResponseListener
    public void onError(String error) {
    }
}
