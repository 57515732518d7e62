/*
 * Forwards follow and unfollow taps to the fragment's updateFollowing with the row position; the
 * status string is not passed on.
 */
package com.brinerio.gsem.cricspace;

class PostLikedUserFollowListener implements LikedUsersAdapter.FollowActionListener {
    final PostLikedUserListFrag fragment;

    PostLikedUserFollowListener(PostLikedUserListFrag fr) {
        fragment = fr;
    }

    @Override
    public void onFollowAction(int pos, String status) {
        fragment.updateFollowing(pos);
    }
}
