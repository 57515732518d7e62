package com.brinerio.gsem.cricspace;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Load Listener for the post Image; notifies the fragment whether the load succeeds or fails.
 */
class AddPostImageLoadListener implements RequestListener<Drawable> {
    final AddPostFragment fragment;

    AddPostImageLoadListener(AddPostFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returning false leaves Glide's default handling in place, so the target still receives the
     * drawable or the error placeholder.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // fragment.startPostponedEnterTransition() runs on both failure and success, so it fires once however the load ends.
        fragment.startPostponedEnterTransition();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                              boolean isFirstResource) {
        fragment.startPostponedEnterTransition();
        return false;
    }
}
