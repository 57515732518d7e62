package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brinerio.gsem.cricspace.Post;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives "editcomment": the post at postPosition is replaced by the fresh copy in postdetails
 * (sent after a comment is added, edited or removed) and its row is redrawn.
 */
class EditCommentReceiver extends BroadcastReceiver {
    final CricspaceFeedsFragment fragment;

    EditCommentReceiver(CricspaceFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        int position = extras.getInt("postPosition", -1);
        String postDetails = extras.getString("postdetails");
        if (postDetails == null || position < 0 || position >= fragment.items.size()) {
            return;
        }
        try {
            fragment.items.set(position, new Post(new JSONObject(postDetails)));
            fragment.adapter.notifyItemChanged(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
