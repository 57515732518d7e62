/*
 * Handles the reply to sending a comment at a list position. On STATUS_OK it updates that comment
 * from XSCData, clears the input, redraws the row and refreshes the post. onMessage, onError and
 * the catch block re-enable sending, while onSuccess re-enables it only when the status is OK.
 */
package com.brinerio.gsem.cricspace;

import android.util.Log;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class PostCommentCallback implements ResponseListener {
    final int position;
    final CommandForPostFragment fragment;

    PostCommentCallback(CommandForPostFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onMessage(String result) {
        fragment.setSendEnabled(true);
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            if (result.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                JSONObject dataObject = result.getJSONObject("XSCData");

                // A blank reply keeps the local text: " hi " becomes "hi", but "   " leaves the
                // comment unchanged.
                if (!dataObject.getString("COMMENT").replace(" ", "").equals(""))
                    fragment.comments.get(position).setComment(dataObject.getString("COMMENT").trim());

                // A postId that is not a number makes Integer.valueOf throw, which lands in the
                // catch block.
                fragment.comments.get(position).setPosition(Integer.valueOf(fragment.postId));
                fragment.sixCount = 1;
                fragment.txt_chat_message.setText("");
                fragment.commentAdapter.notifyItemChanged(position);
                fragment.refreshPostDetails();
                fragment.setSendEnabled(true);
            }
        } catch (Exception e) {
            Log.e("cricspace", "error excep " + e);
            fragment.setSendEnabled(true);
        }
    }

    @Override
    public void onError(String result) {
        fragment.setSendEnabled(true);
    }
}
