package com.brinerio.gsem.match;

import android.graphics.drawable.Drawable;
import android.util.Log;

import c.c.a.f.a.h_2;
import c.c.a.f.e_2;

import com.bumptech.glide.load.a_2;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Logs image-load outcomes and puts a loaded drawable on imageView itself.
 */
class ImageLoadListener implements e_2<Drawable> {
    final SelectedEntryManager owner;
    final CircleImageView imageView;

    ImageLoadListener(SelectedEntryManager owner, CircleImageView imageView) {
        this.owner=owner;
        this.imageView=imageView;
    }

    @Override
    public boolean a(com.bumptech.glide.load.b.B e, Object model, h_2<Drawable> target, boolean isFirstResource) {

        // Only logs; no fallback image is set on imageView.
        Log.e("TAG", "Error loading image", e);
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, h_2<Drawable> target, a_2 dataSource, boolean isFirstResource) {

        Log.e("TAG", "Error onResourceReady image");
        // The drawable goes straight onto imageView, whatever target was passed in.
        imageView.setImageDrawable(resource);


        return false;
    }
}
