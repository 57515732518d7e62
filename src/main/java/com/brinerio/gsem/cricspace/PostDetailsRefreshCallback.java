/*
 * Receives the link-preview result for CommandForPostFragment and shows or hides the fragment's
 * two preview layouts. The displayed texts and image come from the fragment's stored post, not
 * from the result. With no preview image both layouts are hidden; a non-empty youtubeUrl fills the
 * YouTube layout; otherwise the plain link layout is filled.
 */
package com.brinerio.gsem.cricspace;

import android.util.Log;
import android.view.View;

import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;
import java.util.List;

class PostDetailsRefreshCallback implements LinkPreviewCallback {
    final CommandForPostFragment fragment;

    PostDetailsRefreshCallback(CommandForPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPre() {

    }

    @Override
    public void onPos(SourceContent result, boolean reloadNeeded) {
        final String urlPatn = result.getTitle();

        String imagePatn = result.getDescription();

        String titlePatn = result.getFinalUrl();

        String descriptionPatn = result.getCannonicalUrl();
        List<String> cimages = new ArrayList<>();
        cimages = result.getImages();


        String img = "";

        // img becomes the first image only when the list is non-empty and that entry is not empty;
        // otherwise it stays empty.
        if (cimages.size() > 0) {

            if (!cimages.get(0).isEmpty() && cimages.get(0) != null) {
                img = cimages.get(0);
            }


        }


        try {

            // Exceptions while filling the views are caught below and logged under the fragment's
            // requestTag, and any visibility changes made before the exception stay in place.
            if (fragment.post.getLinkPreviewImage().isEmpty()) {
                fragment.postedUrlLayout.setVisibility(View.GONE);
                fragment.postedYtUrlLayout.setVisibility(View.GONE);
            } else {

                if (!fragment.youtubeUrl.equals("")) {
                    fragment.postedYtUrlLayout.setVisibility(View.VISIBLE);
                    // The four text views are filled, in order, from the post's preview site,
                    // title, URL and description; the image falls back to event_default_image.
                    fragment.ytPostContent.setText(fragment.post.getLinkPreviewSite());
                    fragment.ytUrl.setText(fragment.post.getLinkPreviewTitle());
                    fragment.ytTitle.setText(fragment.post.getLinkPreviewUrl());
                    fragment.ytDescription.setText(fragment.post.getLinkPreviewDescription());

                    AppHelper.loadImageWithPlaceholder(fragment.getContext(), fragment.ytPostImage, fragment.post.getLinkPreviewImage(), R.drawable.event_default_image);

                } else {

                    // post images

                    fragment.postedUrlLayout.setVisibility(View.VISIBLE);
                    // Uses the same four fields and placeholder image as the YouTube branch, shown
                    // in the plain link views.
                    fragment.postContent.setText(fragment.post.getLinkPreviewSite());
                    fragment.url.setText(fragment.post.getLinkPreviewTitle());
                    fragment.title.setText(fragment.post.getLinkPreviewUrl());

                    fragment.description.setText(fragment.post.getLinkPreviewDescription());

                    AppHelper.loadImageWithPlaceholder(fragment.getContext(), fragment.postImage, fragment.post.getLinkPreviewImage(), R.drawable.event_default_image);

                }

            }

        } catch (Exception ex) {

            Log.e(fragment.requestTag, "excep " + ex);
        }

    }
}
