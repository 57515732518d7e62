package com.brinerio.gsem.gallery;

import android.graphics.Bitmap;

import c.c.a.f.a.f_2;
import c.c.a.f.b.b_2;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Receives a loaded bitmap and hands it to the zoomable view of one pager page.
 */
class ImageLoadTarget extends f_2<Bitmap> {
    final ImagePagerAdapter pager;
    final SubsamplingScaleImageView imageView;

    ImageLoadTarget(ImagePagerAdapter pager, SubsamplingScaleImageView imageView) {
        this.pager = pager;
        this.imageView = imageView;
    }

    @Override
    public void a(Bitmap resource, b_2<? super Bitmap> transition) {
        // The view and this target belong to the same page.
        imageView.setImage(ImageSource.bitmap(resource));
    }
}
