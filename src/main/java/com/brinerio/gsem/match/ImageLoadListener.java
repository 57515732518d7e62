/*
 * Handles the end of a Glide image load for one CircleImageView: a ready drawable is placed
 * straight into that view, and a failed load is only logged with its GlideException.
 */
package com.brinerio.gsem.match;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;

import de.hdodenhof.circleimageview.CircleImageView;

class ImageLoadListener implements RequestListener<Drawable> {
    final SelectedEntryManager owner;
    final CircleImageView imageView;

    ImageLoadListener(SelectedEntryManager owner, CircleImageView imageView) {
        this.owner=owner;
        this.imageView=imageView;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

        Log.e("TAG", "Error loading image", e);
        // Returning false leaves the failure to Glide's own handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

        Log.e("TAG", "Error onResourceReady image");
        imageView.setImageDrawable(resource);


        // Returning false lets Glide hand the drawable to the target as well, after it has already
        // been set on imageView above.
        return false;
    }
}
