/*
 * Handles the reply to reporting a post. Only XSCStatus "0" passes the post id and position to the
 * listener's onMatchSelected and redraws the row at itemPosition; other statuses, messages and
 * errors do nothing.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.gsem.cricspace.Post;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class ReportPostCallback implements ResponseListener {
    final MainAdapter adapter;
    final int position;
    final int itemPosition;


    ReportPostCallback(MainAdapter mainAdapter, int position, int itemPosition) {
        this.adapter = mainAdapter;
        this.position = position;
        this.itemPosition = itemPosition;
    }

    @Override
    public void onMessage(String message) {}

    @Override
    public void onSuccess(JSONObject json) {
        try {
            // A missing XSCStatus throws JSONException, which is only printed.
            if (json.getString("XSCStatus").equals("0")) {
                // position indexes adapter.items and must hold a Post; itemPosition only names the
                // row to redraw.
                adapter.listener.onMatchSelected(position, ((Post) adapter.items.get(position)).getPostId());
                adapter.notifyItemChanged(itemPosition);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {}
}
