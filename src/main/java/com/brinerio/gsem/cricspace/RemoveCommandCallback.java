/*
 * Handles the server's reply to removing a comment for CommandForPostFragment. When XSCStatus is
 * the string "0", it removes the entry at position from both comment lists, refreshes the adapter
 * and reloads the post details. Errors and messages are ignored.
 */
package com.brinerio.gsem.cricspace;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class RemoveCommandCallback implements ResponseListener {
    final CommandForPostFragment fragment;
    /**
     * Index into both commentTexts and comments; it must be valid for both lists.
     */
    final int position;

    RemoveCommandCallback(CommandForPostFragment commandForPostFragment, int position) {
        this.fragment = commandForPostFragment;
        this.position = position;
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onSuccess(JSONObject message) {
        try {
            String status = message.getString("XSCStatus");
            // The status is compared as a string, so any value other than "0" leaves the lists
            // unchanged.
            if(status.equals("0")){
                // Both lists are removed at the same index so their entries stay aligned.
                fragment.commentTexts.remove(position);
                fragment.comments.remove(position);
                fragment.commentAdapter.notifyDataSetChanged();
                fragment.refreshPostDetails();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {

    }
}
