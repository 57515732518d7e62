/*
 * Handles the reply to the text-only post update started by SubmitPostClickListener. On an OK
 * XSCStatus it hides progress, re-shows the send button and broadcasts the updated post with its
 * position locally. It then notifies the fragment's listener. Any other status, message or error
 * does nothing, and a JSON failure only prints a stack trace.
 */
package com.brinerio.gsem.cricspace;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class UpdatePostCallback implements ResponseListener {
    /**
     * The parent listener supplies both the fragment and the post position.
     */
    final SubmitPostClickListener parent;

    UpdatePostCallback(SubmitPostClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onMessage(String data) {

    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            int status = response.getInt("XSCStatus");
            if (status == AppHelper.STATUS_OK) {
                parent.fragment.showProgress(false);
                parent.fragment.send_post.setVisibility(View.VISIBLE);
                Intent intent = new Intent("addnewpost");
                // This reuses AddPostCallback's "addnewpost" action; posttype "updatepost" and the
                // postposition extra tell receivers which post changed and where it sits.
                intent.putExtra("posttype", "updatepost");
                intent.putExtra("updatepost", response.getJSONObject("XSCData").toString());
                intent.putExtra("postposition", parent.postPosition);
                LocalBroadcastManager.getInstance(parent.fragment.getActivity()).sendBroadcast(intent);
                parent.fragment.listener.onPostAdded();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String data) {

    }
}
