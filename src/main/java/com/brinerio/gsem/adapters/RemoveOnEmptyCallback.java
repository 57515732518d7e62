package com.brinerio.gsem.adapters;

import android.util.Log;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class RemoveOnEmptyCallback implements ResponseListener {

    final int position;

    final RequestAdapter adapter;

    RemoveOnEmptyCallback(RequestAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onMessage(String result) {
        Log.e("onError", "result" + result);
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            if (result.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                adapter.requests.remove(position);
                adapter.notifyDataSetChanged();
                int requestsSize = adapter.requests.size();
                if (requestsSize == 0)
                    adapter.fragment.updateRequestsVisibility();
            } else {
                throw new Exception(result.getString(""));
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onError(String result) {
        Log.e("onFail", "result" + result);
    }
}
