/*
 * Handles the liked-users page response for PostLikedUserListFrag. On success it merges the
 * returned players into the fragment's users list, records the next page for the scroll listener
 * and refreshes the adapter. onMessage and onError only hide the progress bar and leave isLoading
 * and hasMorePages as they were.
 */
package com.brinerio.gsem.cricspace;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class LikedUsersResponseHandler implements ResponseListener {
    final PostLikedUserListFrag fragment;
    LikedUsersResponseHandler(PostLikedUserListFrag frag)
    {
        fragment = frag;
    }
    @Override
    public void onMessage(String msg)
    {
        try
        {
            fragment.layoutProgressBar.setVisibility(View.GONE);
        }
        catch (Exception excep)
        {
            Log.e("cricspace", "error excep " + excep);
        }
    }

    @Override
    public void onSuccess(JSONObject data)
    {
        try
        {
            // At this point currentPage still holds the page just requested, so a first-page
            // response replaces the list instead of appending to it.
            if(fragment.currentPage ==1)
            {
                fragment.users.clear();
                fragment.userIds.clear();
            }

            // on success read the next page number and the players list
            if (data.getInt("XSCStatus") == AppHelper.STATUS_OK)
            {
                JSONObject ja = data.getJSONObject("XSCData");
                String nextPage = ja.getString("NEXT_PAGE");
                // An empty NEXT_PAGE keeps currentPage as it is; any other lets the scroll listener
                // fetch that page.
                if(!nextPage.equals(""))
                {
                    fragment.currentPage = Integer.parseInt(nextPage);
                    // The scroll listener set hasMorePages to false before making the request, so
                    // an empty NEXT_PAGE leaves paging stopped.
                    fragment.hasMorePages = true;
                }
                JSONArray arr =ja.getJSONArray("PLAYERS_LIST");
                for(int i =0;i<arr.length();i++){

                    fragment.selectedUser = new LikedUser(arr.getJSONObject(i));

                    // Ids are compared as strings. A user already in userIds (for example, one
                    // repeated on pages 1 and 2) is skipped, and so is the fragment's own userId.
                    if((!fragment.userIds.contains(""+fragment.selectedUser.getUserId())) && (!fragment.userId.equals(String.valueOf(fragment.selectedUser.getUserId()))))
                    {
                        fragment.users.add(fragment.selectedUser);
                        fragment.userIds.add(""+fragment.selectedUser.getUserId());
                    }

                }
                fragment.likedUsersAdapter.notifyDataSetChanged();
            }
            // This line is reached for any XSCStatus value, so a non-OK response still clears
            // isLoading and hides the progress bar.
            fragment.isLoading = false;
            fragment.layoutProgressBar.setVisibility(View.GONE);
        }catch (Exception ex)
        {
            Log.e("cricspace", "error excep " + ex);
        }
    }
    @Override
    public void onError(String msg)
    {
        try
        {
            fragment.layoutProgressBar.setVisibility(View.GONE);
        }catch (Exception ex)
        {
            Log.e("cricspace", "error excep " + ex);
        }
    }
}
