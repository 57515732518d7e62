/*
 * Handles a reply whose XSCData holds a post for CommandForPostFragment. It hides the loader,
 * copies the post's comment count into the fragment's post and updates the count label. It then
 * broadcasts the post details and position locally under "editcomment". Messages and errors are
 * ignored.
 */
package com.brinerio.gsem.cricspace;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class CommentLoadListener implements ResponseListener {
    final CommandForPostFragment fragment;

    CommentLoadListener(CommandForPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onSuccess(JSONObject response) {
        // The loader is hidden before parsing, so it goes away even when the reply fails to parse.
        fragment.postLoad.setVisibility(View.GONE);
        try {
            Post postLike = new Post(response.getJSONObject("XSCData"));
            fragment.post.setCommentCount(postLike.getCommentCount());
            // Counts of 0 or 1 get the singular label; for example, 1 gives "1 Comment" and 3
            // gives "3 Comments".
            if (fragment.post.getCommentCount() == 0 || fragment.post.getCommentCount() <= 1) {
                fragment.txtCommentCount.setText(fragment.post.getCommentCount() + " Comment");

            } else {
                fragment.txtCommentCount.setText(fragment.post.getCommentCount() + " Comments");
            }
            Intent intent = new Intent("editcomment");
            intent.putExtra("postPosition", fragment.postPosition);
            intent.putExtra("postdetails", response.getJSONObject("XSCData").toString());
            LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(intent);
        } catch (Exception e) {
            Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {

    }
}
