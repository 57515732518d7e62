package com.brinerio.gsem.utils;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * position is the row index at the moment the unfollow was requested.
 */
class UnfollowCallback implements ResponseListener {
    final int position;
    final UserFollowingFragment fragment;

    UnfollowCallback(UserFollowingFragment followingFragment, int position) {
        this.fragment = followingFragment;
        this.position = position;
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess(JSONObject obj) {
        try {
            LocalBroadcastManager.getInstance(this.fragment.getContext()).sendBroadcast(new Intent("following"));
            // Removes by that stored index. Any exception here, including an out-of-range index,
            // is logged.
            fragment.followings.remove(position);
            fragment.followingAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            Log.e("UnfollowCallback", "Could not update followings after unfollow", e);
        }
    }

    @Override
    public void onError(String message) {
    }
}
