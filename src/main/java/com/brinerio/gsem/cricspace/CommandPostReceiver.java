/*
 * Receives the local "addnewpost" broadcasts sent by AddPostFragment on behalf of
 * CommandForPostFragment. For an update, it parses the position and the saved post JSON, updates
 * the fragment's post in place and binds it again. For an add, it only builds a local Post from
 * the data.
 */
package com.brinerio.gsem.cricspace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

class CommandPostReceiver extends BroadcastReceiver {
    final CommandForPostFragment commandForPostFragment;

    CommandPostReceiver(CommandForPostFragment commandForPostFragment) {
        this.commandForPostFragment = commandForPostFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle b = intent.getExtras();
        // AddPostFragment sends either "addnewpost" or "updatepost"; any other value leads to no
        // action.
        String postType = b.getString("posttype");
        JSONObject addPostDataObject;
        JSONObject updatePostDataObject;
        Post post;
        Integer postPosition;
        if (postType.equals("addnewpost")) {
            String postData = b.getString("addnewpost");
            if (postData != null) {
                try {
                    addPostDataObject = new JSONObject(postData);
                } catch (JSONException e) {
                    addPostDataObject = null;
                    e.printStackTrace();
                }
                // If the JSON cannot be parsed, the Post is built from null.
                post = new Post(addPostDataObject);
            }

        } else if (postType.equals("updatepost")) {
            String postData = b.getString("updatepost");
            // The string is parsed even when no post data is present, and a non-numeric value
            // throws NumberFormatException; for example "3" becomes 3.
            postPosition = Integer.parseInt(b.getString("postposition"));
            if (postData != null) {
                try {
                    updatePostDataObject = new JSONObject(postData);
                } catch (JSONException e) {
                    updatePostDataObject = null;
                    e.printStackTrace();
                }
                // Changes the fragment's current post object in place and then re-renders it.
                commandForPostFragment.post.updateFromJson(updatePostDataObject);
                commandForPostFragment.bindPost(commandForPostFragment.post);
            }
        }
    }
}
