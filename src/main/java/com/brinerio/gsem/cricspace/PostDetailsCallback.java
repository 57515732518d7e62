package com.brinerio.gsem.cricspace;

import android.util.Log;

import c.f.a.a.a.a_2;
import c.f.a.a.a.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives link-preview results for one Post and copies them into it.
 */
class PostDetailsCallback implements a_2 {
    final Post post;

    PostDetailsCallback(Post post) {
        this.post = post;
    }

    @Override
    public void a() {
        Log.e("onPre", "called");
    }

    @Override
    public void a(d_2 sourceContent, boolean isNull) {
        // The copy runs on a new thread, so the preview fields of the Post are written off the
        // calling thread and may appear filled only later.
        new Thread(() -> {
            try {
                String title = sourceContent.c();
                String description = sourceContent.b();
                String url = sourceContent.f();
                String site = sourceContent.a();
                new ArrayList<>();
                List<String> images = sourceContent.e();
                // Uses the first image, or an empty string when the list is empty.
                String image = images.size() > 0 && !images.get(0).isEmpty() && images.get(0) != null ? images.get(0) : "";
                post.setLinkPreview(image, description, url, title, site);
            } catch (Exception e) {
                Log.e("excep", "error " + e);
            }
        }).start();
    }
}
