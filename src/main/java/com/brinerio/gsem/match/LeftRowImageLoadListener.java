/*
 * Glide callback for one circular player image. Both methods return false, so Glide keeps its
 * normal handling: a failure still reaches the request's target, and a loaded drawable is passed
 * on to the target after it is set here.
 */
package com.brinerio.gsem.match;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Logs failed image loads with their exception, and puts a loaded drawable straight onto the given
 * image view.
 */
class LeftRowImageLoadListener implements RequestListener<Drawable> {
    final PlayerRowAdder holder;
    final CircleImageView imageView;

    LeftRowImageLoadListener(PlayerRowAdder battingEntry, CircleImageView circleImageView) {
        this.holder = battingEntry;
        this.imageView = circleImageView;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Log.e("TAG", "Error loading image", e);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Log.e("TAG", "Error onResourceReady image");
        this.imageView.setImageDrawable(resource);
        // False lets the request's target receive the same drawable as well.
        return false;
    }
}
