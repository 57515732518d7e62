/*
 * Applies feed changes announced by broadcast to the fragment's items and adapter. deletPost and
 * reportPost both remove the row at the deletposition extra. updatecurrentpost swaps in a Post
 * parsed from updatedpostdetails at postposition. Unknown actions and intents without extras
 * change nothing.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brinerio.gsem.cricspace.Post;

import org.json.JSONException;
import org.json.JSONObject;

class PostActionReceiver extends BroadcastReceiver {
    final CricspaceFeedsFragment fragment;


    PostActionReceiver(CricspaceFeedsFragment cricspaceFeedsFragment) {
        this.fragment = cricspaceFeedsFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();


        if (extras != null) {
            String type = extras.getString("action", "");
            int actionIndex = -1;

            // Each hash case also checks equals, so a different string with the same hash falls
            // through to index -1.
            switch (type.hashCode()) {
                case -359319110:
                    if (type.equals("deletPost")) {
                        actionIndex = 0;
                    }
                    break;
                case 1931257844:
                    if (type.equals("reportPost")) {
                        actionIndex = 1;
                    }
                    break;
                case 2089455920:
                    if (type.equals("updatecurrentpost")) {
                        actionIndex = 2;
                    }
                    break;
                default:
                    break;
            }

            switch (actionIndex) {
                case 0:
                    // Bundle.getInt yields 0 for an absent key, which passes the check below and
                    // targets the first row.
                    int deletepos = extras.getInt("deletposition");
                    if(deletepos>=0) {
                        fragment.items.remove(deletepos);
                        fragment.adapter.notifyItemRemoved(deletepos);
                    }
                    break;

                case 2:
                    String updatedpostdetails= extras.getString("updatedpostdetails");

                    int postposition= extras.getInt("postposition");
                    // If there are no details or the position is negative, nextPage is set to -1
                    // before loadPosts runs.
                    if(updatedpostdetails!=null && postposition>=0) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(updatedpostdetails);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Post p=new Post(jsonObject);
                        // The item is replaced only when getReported is "false"; a reported post
                        // keeps the old item, but the row is redrawn either way.
                        if(p.getReported().equals("false")) {
                            fragment.items.set(postposition, p);
                        }
                        fragment.adapter.notifyItemChanged(postposition);
                    }else{
                        fragment.nextPage = -1;

                        fragment.loadPosts();
                    }
                    break;


                case 1:
                    // Reads the same deletposition key as the delete case, and the row is removed
                    // the same way.
                    int reportpos = extras.getInt("deletposition");

                    if(reportpos>=0){

                        fragment.items.remove(reportpos);
                        fragment.adapter.notifyItemRemoved(reportpos);
                    }
                    break;

                default:
                    break;
            }

        }
    }
}
