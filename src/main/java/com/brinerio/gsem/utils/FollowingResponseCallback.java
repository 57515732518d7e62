package com.brinerio.gsem.utils;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Merges one page of the followings response into the fragment's list.
 */
class FollowingResponseCallback implements ResponseListener {
    final UserFollowingFragment fragment;

    FollowingResponseCallback(UserFollowingFragment followingFragment) {
        this.fragment = followingFragment;
    }

    @Override
    public void onMessage(String message) {
        this.fragment.progress.setVisibility(View.GONE);
        Toast.makeText(this.fragment.getActivity(), "message" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(JSONObject obj) {
        try {
            // On page 1 the list and seen ids are cleared before anything else, so a reload
            // replaces rows instead of appending them. This happens even when the status is not
            // OK.
            if (fragment.currentPage == 1) {
                fragment.followings.clear();
                fragment.ids.clear();
            }
            // A non-OK status leaves the list and the progress view as they are.
            if (obj.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                JSONObject data = obj.getJSONObject("XSCData");

                // An empty NEXT_PAGE keeps currentPage unchanged; any other lets the scroll listener
                // fetch that page. A non-numeric value throws NumberFormatException, which the
                // JSONException catch does not handle.
                String nextPage = data.getString("NEXT_PAGE");
                if (!nextPage.equals("")) {
                    fragment.currentPage = Integer.parseInt(nextPage);
                    fragment.isActive = true;
                }

                JSONArray followings = data.getJSONArray("PLAYER_FOLLOWINGS");
                for (int index = 0; index < followings.length(); index++) {
                    JSONObject user = followings.getJSONObject(index);
                    fragment.selectedItem = new FollowUser(user);
                    // ids stores user ids as strings, so a user already listed from an earlier
                    // page is not added twice.
                    if (!fragment.ids.contains("" + fragment.selectedItem.getUserId())) {
                        if (!fragment.ids.equals(String.valueOf(fragment.selectedItem.getUserId()))) {
                            fragment.followings.add(fragment.selectedItem);
                            fragment.ids.add("" + fragment.selectedItem.getUserId());
                        }
                    }

                }
                fragment.followingAdapter.notifyDataSetChanged();
                fragment.progress.setVisibility(View.GONE);
            }
            fragment.isLoading = false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        this.fragment.progress.setVisibility(View.GONE);
        Toast.makeText(this.fragment.getActivity(), "message" + message, Toast.LENGTH_SHORT).show();
    }
}
