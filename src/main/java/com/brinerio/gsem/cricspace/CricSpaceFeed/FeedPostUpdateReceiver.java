package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brinerio.gsem.cricspace.Post;

import org.json.JSONException;
import org.json.JSONObject;

class FeedPostUpdateReceiver extends BroadcastReceiver {
    final CricspaceFeedsFragment fragment;

    FeedPostUpdateReceiver(CricspaceFeedsFragment fragmentA) {
        this.fragment = fragmentA;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without extras are ignored.
        Bundle b = intent.getExtras();
        if (b != null) {
            // posttype picks the action. A missing value becomes "", which matches neither branch,
            // so nothing changes.
            String type = b.getString("posttype", "");
            if (type == null) {
                return;
            }
            if (type.equals("addnewpost")) {
                String jsonString = b.getString("addnewpost");
                if (jsonString != null) {
                    JSONObject postJson = null;
                    try {
                        postJson = new JSONObject(jsonString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Post pst = new Post(postJson);
                    int i = 0;
                    boolean inserted = false;
                    // Insert the new post once, before the first post among the leading items
                    while (i < 4 && i < this.fragment.items.size()) {
                        if (this.fragment.items.get(i) instanceof Post) {
                            // The post goes before the first Post among the first four items. For
                            // [header, banner, post], it lands at index 2. If none of the first
                            // four is a Post, it goes right after the leading items scanned.
                            this.fragment.items.add(i, pst);
                            this.fragment.adapter.notifyItemInserted(i);
                            inserted = true;
                            break;
                        }
                        i++;
                    }
                    if (!inserted) {
                        this.fragment.items.add(i, pst);
                        this.fragment.adapter.notifyItemInserted(i);
                    }
                }
            } else if (type.equals("updatepost")) {
                String jsonString = b.getString("updatepost");
                // postposition defaults to "0", so a missing value updates the first item. A
                // non-numeric value makes parseInt throw.
                int pos = Integer.parseInt(b.getString("postposition", "0"));
                // When the JSON is missing or the position is negative, the pending position is
                // reset to -1 and the pending post is cleared instead of updating anything.
                if (jsonString == null || pos < 0) {
                    this.fragment.nextPage = -1;
                    this.fragment.loadPosts();
                    return;
                }
                JSONObject postJson = null;
                try {
                    postJson = new JSONObject(jsonString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Post pst = new Post(postJson);
                // Replaces the item in place, so pos must be below items.size().
                this.fragment.items.set(pos, pst);
                this.fragment.adapter.notifyItemChanged(pos);
            }
        }
    }
}
