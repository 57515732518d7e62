/*
 * Sends a post update from AddPostFragment on tap. It picks one of three routes by what the
 * fragment holds: a picked file, a bitmap with no file, or neither. The first two pass the encoded
 * text, one media item and the post's id, position and owner id to updatePost. The text-only route
 * builds the JSON itself, calls the CricSpace add-post API and lets UpdatePostCallback handle the
 * reply.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitPostClickListener implements View.OnClickListener {
    final AddPostFragment fragment;
    final String postPosition;

    SubmitPostClickListener(AddPostFragment fragment, String position) {
        this.fragment = fragment;
        this.postPosition = position;
    }

    @Override
    public void onClick(View view) {
        // A picked file wins over a bitmap; in each updatePost call exactly one of the two media
        // arguments is non-null.
        if (fragment.selectedBitmap != null && fragment.selectedFile == null) {
            String postText = AppHelper.encodeText(fragment.etd_post_command.getText().toString().trim());
            fragment.updatePost(postText, null, fragment.selectedBitmap,
                                fragment.postId, postPosition, fragment.postUserId);
        } else if (fragment.selectedFile != null) {
            String postText = AppHelper.encodeText(fragment.etd_post_command.getText().toString().trim());
            fragment.updatePost(postText, fragment.selectedFile, null,
                                fragment.postId, postPosition, fragment.postUserId);
        } else {
            JSONObject postJSON = new JSONObject();
            try {
                postJSON.put("DEVICE_KEY", AppHelper.getDeviceKey(fragment.getContext()));
                // Here the trimmed text goes in raw, while the media routes pass it through
                // AppHelper.encodeText first.
                postJSON.put("POST", fragment.etd_post_command.getText().toString().trim());
                postJSON.put("POST_USER_ID", fragment.postUserId);
                postJSON.put("POST_ID", fragment.postId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Concatenating postJSON with an empty string turns the object into its JSON text.
            AppHelper.callApi("CricSpace", "add-post", postJSON + "", fragment.logTag, fragment.getContext(),
                         new UpdatePostCallback(this));
        }
    }
}
