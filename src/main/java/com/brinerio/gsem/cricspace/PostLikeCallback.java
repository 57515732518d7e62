/*
 * Applies the server reply to a reaction update on CommandForPostFragment's post. On an OK status
 * it replaces the post with the returned data, makes the reaction and share layouts clickable
 * again, and redraws the images and counts. It also broadcasts the new post JSON locally with the
 * "deletpost" action, so that receivers can update the entry at postPosition.
 */
package com.brinerio.gsem.cricspace;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class PostLikeCallback implements ResponseListener {
    final CommandForPostFragment fragment;
    final int updateMode;
    final int newValue;

    PostLikeCallback(CommandForPostFragment fragment, int updateMode, int newValue) {
        this.fragment = fragment;
        this.updateMode = updateMode;
        this.newValue = newValue;
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onSuccess(JSONObject object) {
        try {
            if (object.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                // updateMode 0 stores -1 and any other mode stores newValue; for example, mode 1
                // with value 4 stores 4. The post is then replaced from XSCData.
                fragment.post.setUserStatus(updateMode == 0 ? -1 : newValue);
                JSONObject getResponseData = object.getJSONObject("XSCData");

                fragment.post = new Post(getResponseData);

                fragment.layoutSix.setClickable(true);
                fragment.layoutFour.setClickable(true);
                fragment.layoutShare.setClickable(true);

                fragment.updateLikeImages();
                fragment.updateCountViews();


                if (getResponseData != null) {

                    Intent i = new Intent("deletpost");
                    i.putExtra("action", "updatecurrentpost");
                    i.putExtra("postposition", fragment.postPosition);
                    i.putExtra("updatedpostdetails", getResponseData.toString());
                    LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(i);
                }


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {

    }
}
