/*
 * Handles the server reply to an add-post call made from AddPostFragment. A server message, an
 * error or a JSON failure re-shows and re-enables the fragment's send_post button so the user can
 * try again. A reply whose XSCStatus equals AppHelper.STATUS_OK also hides progress, broadcasts
 * the new post's XSCData locally and notifies the fragment's listener. Any other status changes
 * nothing.
 */
package com.brinerio.gsem.cricspace;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class AddPostCallback implements ResponseListener {
    final AddPostFragment fragment;

    AddPostCallback(AddPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String err) {
        fragment.send_post.setVisibility(View.VISIBLE);
        fragment.send_post.setClickable(true);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // getInt throws JSONException when XSCStatus is missing, which lands in the catch
            // below and still re-enables the button.
            int status = response.getInt("XSCStatus");
            if (status == AppHelper.STATUS_OK) {
                fragment.showProgress(false);
                fragment.send_post.setVisibility(View.VISIBLE);
                fragment.send_post.setClickable(true);
                // UpdatePostCallback sends on this same "addnewpost" action with posttype
                // "updatepost", so receivers read posttype to tell a new post from an update.
                Intent intent = new Intent("addnewpost");
                intent.putExtra("posttype", "addnewpost");
                intent.putExtra("addnewpost", response.getJSONObject("XSCData").toString());
                LocalBroadcastManager.getInstance(fragment.getActivity()).sendBroadcast(intent);
                fragment.listener.onPostAdded();
            }
        } catch (JSONException e) {
            fragment.send_post.setVisibility(View.VISIBLE);
            fragment.send_post.setClickable(true);
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {
        fragment.send_post.setVisibility(View.VISIBLE);
        fragment.send_post.setClickable(true);
    }
}
