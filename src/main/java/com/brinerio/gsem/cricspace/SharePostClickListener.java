/*
 * Starts sharing the fragment's post. It swaps the share button for its loading view, turns the
 * post image path into a full URL and passes the post id and that URL to shareBranchPost.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;

class SharePostClickListener implements View.OnClickListener {
    final CommandForPostFragment fragment;

    SharePostClickListener(CommandForPostFragment fragmentA) {
        this.fragment = fragmentA;
    }

    @Override
    public void onClick(View view) {
        int postId = this.fragment.post.getPostId();
        String imageUrl = this.fragment.post.getImageUrl();
        this.fragment.sharePost.setVisibility(View.GONE);
        this.fragment.sharePostLoad.setVisibility(View.VISIBLE);
        // An empty image path is replaced by a fixed default image URL.
        if (imageUrl.isEmpty()) {
            imageUrl = "http://www.sports-feed.example/images/ab1.jpg";
        } else if (!imageUrl.contains("http")) {
            imageUrl = AppHelper.baseUrl + imageUrl;
        }

        this.fragment.shareBranchPost(postId, imageUrl);
    }
}
