/*
 * Every outcome clears isLoading and hides the loadFollowers indicator, which lets the scroll
 * listener request the next page. Rows are added only when XSCStatus equals STATUS_OK, and
 * followerIds skips users already in the list.
 */
package com.brinerio.gsem.utils;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Merges one page of the Player/get-player-followers answer into the fragment's list. An empty
 * NEXT_PAGE means the last page was read.
 */
class FollowersResponseListener implements ResponseListener {
    final UserFollowersFragment fragment;

    FollowersResponseListener(UserFollowersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        fragment.isLoading = false;
        fragment.loadFollowers.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(JSONObject obj) {
        try {
            // A current page of 1 means a first or fresh load, so the old rows and ids are dropped
            // before anything else, even when the status is not OK.
            if (fragment.currentPage == 1) {
                fragment.followers.clear();
                fragment.followerIds.clear();
            }
            if (obj.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                JSONObject data = obj.getJSONObject("XSCData");

                // NEXT_PAGE is read as a string; for example "3" sets currentPage to 3 for the
                // next fetch.
                String nextPage = data.getString("NEXT_PAGE");
                if (!nextPage.equals("")) {
                    fragment.currentPage = Integer.parseInt(nextPage);
                } else {
                    fragment.hasMorePages = false;
                }

                JSONArray followers = data.getJSONArray("PLAYER_FOLLOWERS");
                for (int index = 0; index < followers.length(); index++) {
                    fragment.currentFollower = new FollowUser(followers.getJSONObject(index));
                    // For example, user 42 is kept as "42", so a follower returned on two pages is
                    // added once.
                    if (!fragment.followerIds.contains("" + fragment.currentFollower.getUserId())) {
                        fragment.followers.add(fragment.currentFollower);
                        fragment.followerIds.add("" + fragment.currentFollower.getUserId());
                    }
                }
                fragment.followersAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the catch, so a malformed answer still ends the loading state.
        fragment.isLoading = false;
        fragment.loadFollowers.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        fragment.isLoading = false;
        fragment.loadFollowers.setVisibility(View.GONE);
        // The toast shows the error text with the word "message" in front of it.
        Toast.makeText(fragment.getActivity(), "message" + message, Toast.LENGTH_SHORT).show();
    }
}
