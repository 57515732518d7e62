/*
 * Handles the post details response: success builds a Post from XSCData, stores it on the fragment
 * and binds it; error shows a toast and, when the fragment has a listener, hides the keyboard and
 * quits the post.
 */
package com.brinerio.gsem.cricspace;

import android.widget.Toast;

import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class PostDetailsResponseListener implements ResponseListener {
    final CommandForPostFragment fragment;

    PostDetailsResponseListener(CommandForPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // Stored before bindPost so the fragment's post field matches what is bound; a missing
            // XSCData throws and its message is toasted instead.
            fragment.post = new Post(response.getJSONObject("XSCData"));
            fragment.bindPost(fragment.post);
        } catch (Exception e) {
            Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String message) {
        Toast.makeText(fragment.getActivity(), "Invalid Request", Toast.LENGTH_SHORT).show();
        if (fragment.listener != null) {
            fragment.hideKeyboard();
            fragment.listener.onPostQuit();
        }
    }
}
