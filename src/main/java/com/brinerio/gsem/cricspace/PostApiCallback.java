/*
 * Response handler for a request made for one comment position. Only a reply whose XSCStatus
 * equals AppHelper.STATUS_OK triggers the adapter listener's onCommentClick for that position;
 * message and error replies are ignored.
 */
package com.brinerio.gsem.cricspace;

import android.util.Log;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class PostApiCallback implements ResponseListener {
    final CricSpaceCommentAdapter adapter;
    final int position;

    PostApiCallback(CricSpaceCommentAdapter adapterA, int posA) {
        this.adapter = adapterA;
        this.position = posA;
    }

    @Override
    public void onMessage(String msg) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // getInt throws if XSCStatus is missing or not numeric. The catch below logs that, and
            // no callback fires.
            int status = response.getInt("XSCStatus");
            if (status == AppHelper.STATUS_OK) {
                this.adapter.listener.onCommentClick(this.position);
            }

        } catch (Exception e) {
            Log.e("cricspace", "error excep " + e);
        }

    }

    @Override
    public void onError(String error) {
    }
}
