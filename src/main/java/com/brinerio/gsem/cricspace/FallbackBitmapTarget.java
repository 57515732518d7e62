/*
 * Glide target that stores each loaded bitmap in the fragment's selectedBitmap.
 * SubmitPostClickListener reads that field to take the bitmap route when no file is selected.
 */
package com.brinerio.gsem.cricspace;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Target that stores the loaded bitmap in the fragment.
 */
class FallbackBitmapTarget extends SimpleTarget<Bitmap> {
    final AddPostFragment fragment;

    FallbackBitmapTarget(AddPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        fragment.selectedBitmap = resource;
    }
}
