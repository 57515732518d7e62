package com.brinerio.gsem.match;

import android.graphics.drawable.Drawable;
import android.util.Log;

import c.c.a.f.a.h_2;
import c.c.a.f.e_2;

import com.bumptech.glide.load.a_2;
import com.bumptech.glide.load.b.B;

import de.hdodenhof.circleimageview.CircleImageView;

class ImageLoadListener2 implements e_2<Drawable> {
  final CircleImageView imageView;

  final SelectedEntryManager manager;

  ImageLoadListener2(SelectedEntryManager manager, CircleImageView imageView) {
    this.manager = manager;
    this.imageView = imageView;
  }

  /**
   * On failure this only logs. Returning false leaves the failure to the request's normal
   * handling.
   */
  @Override
  public boolean a(B exception, Object model, h_2<Drawable> target, boolean isFirstResource) {
    Log.e("TAG", "Error loading image", exception);
    return false;
  }

  /**
   * Sets the drawable on the view itself, and returning false still lets the request's normal
   * handling of the loaded image go ahead.
   */
  @Override
  public boolean a(Drawable resource, Object model, h_2<Drawable> target, a_2 dataSource, boolean isFirstResource) {
    Log.e("TAG", "Error onResourceReady image");
    imageView.setImageDrawable(resource);
    return false;
  }
}
