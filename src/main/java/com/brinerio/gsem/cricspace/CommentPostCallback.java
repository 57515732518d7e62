/*
 * Handles the server reply after a comment is posted from the post-detail fragment. The fragment's
 * send control is re-enabled for messages, errors, thrown exceptions and successful replies. On a
 * success status, it updates the comment model at the stored position, refreshes the list and
 * clears the input box.
 */
package com.brinerio.gsem.cricspace;

import android.util.Log;
import android.widget.Toast;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class CommentPostCallback implements ResponseListener {
    final CommandForPostFragment fragment;
    /**
     * This is the index into fragment.comments of the comment being posted. It must still be valid
     * when the reply arrives.
     */
    final int position;

    CommentPostCallback(CommandForPostFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onMessage(String message) {
        fragment.setSendEnabled(true);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            if (jsonObject.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                Toast.makeText(fragment.getActivity(), jsonObject.getString("XSCMessage"), Toast.LENGTH_SHORT).show();
                jsonObject = jsonObject.getJSONObject("XSCData");
                // The comment text is replaced only if it has something besides spaces. The stored
                // text is trimmed, so "  hi " becomes "hi".
                if(!jsonObject.getString("COMMENT").replace(" ","").equals("")){
                    fragment.comments.get(position).setComment(jsonObject.getString("COMMENT").toString().trim());
                }
                // The model's position field is given the numeric post id, which the adapter's
                // deleteComment later sends as POST_ID. A non-numeric postId throws here and goes
                // to the catch, which re-enables send.
                fragment.comments.get(position).setPosition(Integer.valueOf(fragment.postId));
                // The list is redrawn only after the model changes above, so the row shows the
                // server's version of the comment.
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
    public void onError(String message) {
        fragment.setSendEnabled(true);
    }
}
