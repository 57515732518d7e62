/*
 * Reacts to an unfollow tap on a row in UserFollowingFragment. It marks that user followed, which
 * makes FollowersAdapter show a loader in place of the button, refreshes the list, and then asks
 * the fragment to unfollow the user at that position.
 */
package com.brinerio.gsem.utils;

class FollowActionHandler implements FollowersAdapter.FollowActionListener {
    final UserFollowingFragment fragment;

    FollowActionHandler(UserFollowingFragment followingFragment) {
        this.fragment = followingFragment;
    }

    @Override
    public void onFollowAction(int position, String type) {
        FollowUser user = this.fragment.followings.get(position);
        if(!user.isFollowed()) {
            user.setFollowed(true);
        }

        this.fragment.followingAdapter.notifyDataSetChanged();
        this.fragment.unfollowUser(position);
    }
}
