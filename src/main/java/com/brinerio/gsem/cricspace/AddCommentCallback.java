/*
 * Handles the server reply to posting a comment on CommandForPostFragment, writing straight into
 * that fragment's shared lists, counters and views. On an OK status it appends the new comment,
 * records its id, raises and shows the count, clears the input and refreshes the post details. The
 * message and error callbacks and the exception path each re-enable the send button.
 */
package com.brinerio.gsem.cricspace;

import android.util.Log;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class AddCommentCallback implements ResponseListener {
    final CommandForPostFragment fragment;

    AddCommentCallback(CommandForPostFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onMessage(String message) {
        fragment.setSendEnabled(true);
    }

    @Override
    public void onSuccess(JSONObject object) {
        try {
            if (object.getInt("XSCStatus") == AppHelper.STATUS_OK) {

                // Integer.valueOf throws on a non-numeric postId; the catch below then logs the
                // exception and re-enables sending.
                CommentModel comment = new CommentModel(object.getJSONObject("XSCData"));
                comment.setPosition(Integer.valueOf(fragment.postId));
                fragment.comments.add(comment);
                // Recording the id in commentTexts lets CommentsLoadCallback skip this comment if
                // a later page returns it.
                fragment.commentTexts.add("" + comment.getCommentId());
                fragment.post.setCommentCount(fragment.post.getCommentCount() + 1);
                fragment.txtCommentCount.setText(fragment.post.getCommentCount() + " Comments");

                fragment.commentAdapter.notifyDataSetChanged();
                fragment.txt_chat_message.setText("");
                fragment.refreshPostDetails();
                fragment.setSendEnabled(true);
            }
        } catch (Exception e) {
            Log.e("cricspace", "error excep " + e);
            fragment.setSendEnabled(true);
        }
    }

    @Override
    public void onError(String error) {
        fragment.setSendEnabled(true);

    }
}
