/*
 * Applies a successful follow or unfollow to the profile screen locally: it moves the follower
 * count by one, flips the following flag and relabels the button. Message and error results leave
 * the screen unchanged.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class MyProfileFollowCallback implements ResponseListener {
    final MyProfileFragment fragment;

    MyProfileFollowCallback(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String result) {

    }

    @Override
    public void onSuccess(JSONObject result) {
        // followersCount is stored as a string, so parseInt here needs it to hold a decimal
        // integer.
        int followingCount = Integer.parseInt(fragment.followersCount);
        if (fragment.isFollowing) {
            --followingCount;
        } else {
            ++followingCount;
        }
        // Clamped at zero: unfollowing with a count of 0 gives -1, which is stored and shown as 0.
        followingCount = followingCount < 0 ? 0 : followingCount;
        fragment.followersCount = "" + followingCount;
        fragment.txtFollowers.setText(fragment.followersCount);
        // The flag flips only after the count is adjusted, because the direction of the change
        // depends on the state before the request; the button then names the action now available.
        fragment.isFollowing = !fragment.isFollowing;

        fragment.btnFollow.setText(fragment.isFollowing ? "Unfollow" : "Follow");
        fragment.btnFollow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String result) {

    }
}
