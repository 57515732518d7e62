/*
 * After a successful response, shows the server's XSCMessage in a toast, then passes the
 * fragment's postPosition to its listener's onCommentSelected and calls close; the message and
 * error callbacks do nothing.
 */
package com.brinerio.gsem.cricspace;

import android.widget.Toast;

import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class CloseOnSuccessListener implements ResponseListener {
    final CommandForPostFragment fragment;

    CloseOnSuccessListener(CommandForPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // If XSCMessage is missing, getString throws before either listener call, so nothing
            // is closed and the exception message is toasted instead.
            Toast.makeText(fragment.getActivity(), "" + response.getString("XSCMessage"), Toast.LENGTH_SHORT).show();
            fragment.listener.onCommentSelected(fragment.postPosition);
            fragment.listener.close();
        } catch (Exception e) {
            Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String message) {
    }
}
