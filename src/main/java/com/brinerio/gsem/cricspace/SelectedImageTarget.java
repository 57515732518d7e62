/*
 * Glide target that stores each loaded bitmap in AddPostFragment's selectedBitmap, exactly as
 * FallbackBitmapTarget does; SubmitPostClickListener reads that field when submitting.
 */
package com.brinerio.gsem.cricspace;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Target that stores the loaded bitmap in the fragment.
 */
class SelectedImageTarget extends SimpleTarget<Bitmap> {
    final AddPostFragment fragment;

    SelectedImageTarget(AddPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        fragment.selectedBitmap = resource;
    }
}
