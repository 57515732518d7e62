/*
 * On a successful response, flips the liked user's following flag and refreshes the fragment's
 * adapter; message and error callbacks leave the flag unchanged.
 */
package com.brinerio.gsem.cricspace;

import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class FollowToggleListener implements ResponseListener {
    final PostLikedUserListFrag fragment;
    final LikedUser likedUser;

    FollowToggleListener(PostLikedUserListFrag fragment, LikedUser likedUser) {
        this.fragment = fragment;
        this.likedUser = likedUser;
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // The flag is flipped without reading the response, so two successes for the same user
            // return it to where it started; any exception here is swallowed.
            if (likedUser.isFollowing()) {
                likedUser.setFollowing(false);
            } else {
                likedUser.setFollowing(true);
            }
            fragment.likedUsersAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(String message) {
    }
}
