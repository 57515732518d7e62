package com.brinerio.gsem.adapters;

import android.util.Log;
import android.widget.Toast;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * Handles the reply for one pending request; position is the row index captured when the request
 * was sent.
 */
class PlayerRequestResponseHandlerAlt implements ResponseListener {
    final RequestAdapter adapter;
    final int position;

    PlayerRequestResponseHandlerAlt(RequestAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onMessage(String result) {
        adapter.progressDialog.hide();
        Log.e("onError", "result" + result);
    }

    @Override
    public void onSuccess(JSONObject result) {
        // Each callback hides the progress dialog, so it does not stay up after any reply.
        adapter.progressDialog.hide();

        try {
            // The message is shown whatever the status.
            Toast.makeText(adapter.context, result.getString("XSCMessage"), Toast.LENGTH_SHORT).show();

            if (result.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                // position must still point at the same request when the reply arrives.
                adapter.requests.remove(position);
                adapter.notifyDataSetChanged();
                // The fragment hears only about the last request leaving, and only if one is
                // attached.
                if (adapter.requests.size() == 0 && adapter.fragment != null) {
                    adapter.fragment.updateRequestsVisibility();
                }
            } else {
                throw new Exception(result.getString(""));
            }
        } catch (Exception e) {
            Toast.makeText(adapter.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String result) {
        adapter.progressDialog.hide();
        Log.e("onFail", "result" + result);
    }
}
