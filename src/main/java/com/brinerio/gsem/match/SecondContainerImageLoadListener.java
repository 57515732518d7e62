/*
 * Glide callback for the avatar of a row added to the second container. It logs failures and, on
 * success, puts the loaded drawable on the row's circular image view.
 */
package com.brinerio.gsem.match;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import de.hdodenhof.circleimageview.CircleImageView;

class SecondContainerImageLoadListener implements RequestListener<Drawable> {
  final CircleImageView imageView;

  final SelectedEntryManager manager;

  SecondContainerImageLoadListener(SelectedEntryManager manager, CircleImageView imageView) {
    this.manager = manager;
    this.imageView = imageView;
  }

  @Override
  public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
    Log.e("TAG", "Error loading image", exception);
    // Returning false lets Glide carry on with its usual failure handling for the target.
    return false;
  }

  @Override
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
    Log.e("TAG", "Error onResourceReady image");
    // The drawable is set here, and because false is returned, Glide also delivers it to the
    // target view.
    imageView.setImageDrawable(resource);
    return false;
  }
}
