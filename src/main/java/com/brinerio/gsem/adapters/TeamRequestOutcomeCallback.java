/*
 * Handles the reply to an action on a pending team request. It hides the shared progress dialog,
 * shows the server message, and on an OK status drops the request from the adapter's list.
 */
package com.brinerio.gsem.adapters;

import android.util.Log;
import android.widget.Toast;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class TeamRequestOutcomeCallback implements ResponseListener {

    final TeamRequestsAdapter adapter;
    final int position;

    TeamRequestOutcomeCallback(final TeamRequestsAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Hidden first, so the dialog closes whatever the reply contains.
        adapter.progressDialog.hide();

        try {
            // The toast comes before the status check, so a non-OK reply shows its message once
            // here and again from the catch.
            Toast.makeText(adapter.context, jsonObject.getString("XSCMessage"), Toast.LENGTH_SHORT).show();
            if (jsonObject.getInt("XSCStatus") != AppHelper.STATUS_OK) {
                throw new Exception(jsonObject.getString("XSCMessage"));
            }

            // Removes by the position captured when the request was sent. An empty list then
            // triggers refreshRequests.
            adapter.requests.remove(position);
            adapter.notifyDataSetChanged();

            if (adapter.requests.size() == 0) {
                adapter.detailsFragment.refreshRequests();
            }
        } catch (Exception e) {
            Toast.makeText(adapter.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMessage(String message) {
        // Message and error replies only hide the dialog and log; the list is left unchanged.
        adapter.progressDialog.hide();
        Log.e("onError", "result" + message);
    }

    @Override
    public void onError(String error) {
        adapter.progressDialog.hide();
        Log.e("onFail", "result" + error);
    }
}
