/*
 * Glide target that passes the decoded bitmap to a SubsamplingScaleImageView through
 * ImageSource.bitmap, so each pager page shows a zoomable image loaded by Glide.
 */
package com.brinerio.gsem.gallery;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

class ImageLoadTarget extends SimpleTarget<Bitmap> {
    final ImagePagerAdapter pager;
    final SubsamplingScaleImageView imageView;

    ImageLoadTarget(ImagePagerAdapter pager, SubsamplingScaleImageView imageView) {
        this.pager = pager;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Runs once Glide has the bitmap; until then the view shows nothing.
        imageView.setImage(ImageSource.bitmap(resource));
    }
}
