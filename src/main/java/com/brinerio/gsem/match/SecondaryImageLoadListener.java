package com.brinerio.gsem.match;

import android.graphics.drawable.Drawable;
import android.util.Log;

import c.c.a.f.a.h_2;
import c.c.a.f.e_2;

import com.bumptech.glide.load.a_2;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Logs failed image loads with their exception, and puts a loaded drawable straight onto the given
 * image view.
 */
class SecondaryImageLoadListener implements e_2<Drawable> {
    final BattingEntry holder;
    final CircleImageView imageView;

    SecondaryImageLoadListener(BattingEntry battingEntry, CircleImageView circleImageView) {
        this.holder = battingEntry;
        this.imageView = circleImageView;
    }

    @Override
    public boolean a(com.bumptech.glide.load.b.B e, Object model, h_2<Drawable> target, boolean isFirstResource) {
        Log.e("TAG", "Error loading image", e);
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, h_2<Drawable> target, a_2 dataSource, boolean isFirstResource) {
        Log.e("TAG", "Error onResourceReady image");
        this.imageView.setImageDrawable(resource);
        return false;
    }
}
