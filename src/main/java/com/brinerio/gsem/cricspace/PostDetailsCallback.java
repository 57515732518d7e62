/*
 * Receives TextCrawler link preview results for one Post and writes title, description, final URL,
 * canonical URL and first image into it through setLinkPreview.
 */
package com.brinerio.gsem.cricspace;

import android.util.Log;

import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;

import java.util.ArrayList;
import java.util.List;

class PostDetailsCallback implements LinkPreviewCallback {
    final Post post;

    PostDetailsCallback(Post post) {
        this.post = post;
    }

    @Override
    public void onPre() {
        Log.e("onPre", "called");
    }

    @Override
    public void onPos(SourceContent sourceContent, boolean isNull) {
        // The extraction and write run on a new thread, so the preview fields change after onPos
        // returns; any exception is logged and leaves them as they were.
        new Thread(() -> {
            try {
                String title = sourceContent.getTitle();
                String description = sourceContent.getDescription();
                String url = sourceContent.getFinalUrl();
                String site = sourceContent.getCannonicalUrl();
                new ArrayList<>();
                List<String> images = sourceContent.getImages();
                // The first image is used only when the list is non-empty and its first entry is
                // not empty; otherwise an empty string is stored.
                String image = images.size() > 0 && !images.get(0).isEmpty() && images.get(0) != null ? images.get(0) : "";
                post.setLinkPreview(image, description, url, title, site);
            } catch (Exception e) {
                Log.e("excep", "error " + e);
            }
        }).start();
    }
}
