/*
 * Handles the reply to deleting one adapter item. onSuccess shows the server's XSCMessage, removes
 * the item at the position fixed at construction and refreshes through the adapter's listener.
 * onMessage and onError do nothing.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import java.util.ArrayList;

import org.json.JSONObject;

class DeleteItemCallback implements ResponseListener {
    final MainAdapter adapter;
    final ArrayList items;
    final int position;


    DeleteItemCallback(MainAdapter mainAdapter, ArrayList items, int position) {
        this.adapter = mainAdapter;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onMessage(String message) {}

    @Override
    public void onSuccess(JSONObject json) {
        try {
            // getString throws when XSCMessage is absent, so the item is not removed and the catch
            // shows the exception text instead.
            Toast.makeText(adapter.context,  json.getString("XSCMessage"), Toast.LENGTH_SHORT).show();
            // An index outside the list throws here and lands in the same catch, which skips both
            // refresh calls.
            items.remove(position);
            adapter.listener.onRefresh();
            adapter.notifyItemChanged(position);
            adapter.listener.onRefresh();
        } catch (Exception e) {
            Toast.makeText(adapter.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {}
}
