/*
 * Before the request starts, the row's followed flag is set to true and the list is redrawn. A
 * message or error answer sets the flag back to false. Only a success sends the "following" local
 * broadcast and removes the user from both the list and the id set.
 */
package com.brinerio.gsem.utils;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * Unfollows the follower at the tapped row (Connections/update-following, IS_FOLLOW "0") and
 * drops the row once the server accepts it.
 */
class FollowerClickListener implements FollowersAdapter.FollowActionListener {
    final UserFollowersFragment fragment;

    FollowerClickListener(UserFollowersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFollowAction(final int position, String type) {
        // position must be a valid index into fragment.followers.
        final FollowUser user = fragment.followers.get(position);
        if (!user.isFollowed()) {
            user.setFollowed(true);
        }
        fragment.followersAdapter.notifyDataSetChanged();

        // The body has this shape, here for user id 42:
        // {"DEVICE_KEY":"…","TYPE":"PLAYER","REFERENCE_ID":"42","IS_FOLLOW":"0"}.
        String jsonData = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(fragment.getActivity()) + "\"";
        jsonData += ",\"TYPE\":\"PLAYER\"";
        jsonData += ",\"REFERENCE_ID\":\"" + user.getUserId() + "\"";
        jsonData += ",\"IS_FOLLOW\":\"" + 0 + "\"";
        jsonData += "}";

        AppHelper.callApi("Connections", "update-following", jsonData, "MyFollowers", fragment.getActivity(), new ResponseListener() {
            @Override
            public void onMessage(String message) {
                user.setFollowed(false);
                fragment.followersAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(JSONObject response) {
                LocalBroadcastManager.getInstance(fragment.getContext()).sendBroadcast(new Intent("following"));
                // Removes by object rather than by the clicked position, so the right row goes
                // even if the list shifted while the request ran.
                fragment.followers.remove(user);
                // Ids are stored as strings, the same key FollowersResponseListener checks when it
                // skips duplicates.
                fragment.followerIds.remove("" + user.getUserId());
                fragment.followersAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMessage) {
                user.setFollowed(false);
                fragment.followersAdapter.notifyDataSetChanged();
            }
        });
    }
}
