/*
 * Holds only the adapter and uses its context and listener; onMessage and onError do nothing.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * Shows the server's XSCMessage and signals onRefresh. The list itself is not changed here.
 */
class MessageCallback implements ResponseListener {
    final MainAdapter adapter;


    MessageCallback(MainAdapter mainAdapter) {
        this.adapter = mainAdapter;
    }

    @Override
    public void onMessage(String message) {}

    @Override
    public void onSuccess(JSONObject json) {
        // A missing XSCMessage throws and lands in the catch, which shows the exception text and
        // skips onRefresh.
        try {
            Toast.makeText(adapter.context,  json.getString("XSCMessage"), Toast.LENGTH_SHORT).show();
            adapter.listener.onRefresh();
        } catch (Exception e) {
            Toast.makeText(adapter.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {}
}
