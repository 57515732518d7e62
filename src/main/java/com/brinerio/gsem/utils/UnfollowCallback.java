package com.brinerio.gsem.utils;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * userId is the id of the user whose row was tapped when the unfollow was requested.
 */
class UnfollowCallback implements ResponseListener {
    final int userId;
    final UserFollowingFragment fragment;

    UnfollowCallback(UserFollowingFragment followingFragment, int userId) {
        this.fragment = followingFragment;
        this.userId = userId;
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess(JSONObject obj) {
        try {
            LocalBroadcastManager.getInstance(this.fragment.getContext()).sendBroadcast(new Intent("following"));
            // Removes that user's row wherever another removal or a reload has put it. Any
            // exception here is logged.
            for (int row = 0; row < fragment.followings.size(); row++) {
                if (fragment.followings.get(row).getUserId() == userId) {
                    fragment.followings.remove(row);
                    break;
                }
            }
            fragment.followingAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            Log.e("UnfollowCallback", "Could not update followings after unfollow", e);
        }
    }

    @Override
    public void onError(String message) {
    }
}
