/*
 * Handles the "update-user-badge" reply. A status string of exactly "0" tells the host, through
 * the fragment's listener, that the user is done; other statuses, messages and errors do nothing.
 */
package com.brinerio.gsem.quickmatch;

import org.json.JSONException;
import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class AddBadgeUpdateCallback implements ResponseListener {
    final AddBadgeFragment fragment;

    AddBadgeUpdateCallback(AddBadgeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String status) {

    }

    @Override
    public void onSuccess(JSONObject obj) throws JSONException {
        // getString throws if "XSCStatus" is absent.
        if (obj.getString("XSCStatus").equals("0")) {
            fragment.listener.onDone();
        }

    }

    @Override
    public void onError(String error) {

    }
}
