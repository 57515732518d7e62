/*
 * Keeps the page counter and edit controls of GalleryImageViewActivity in step with the pager,
 * reading the activity's viewPager, images and flag fields directly. Any change in scroll state
 * also closes an open title field, and for flags other than "1" and "2" it shows the edit and menu
 * icons.
 */
package com.brinerio.gsem.gallery;

import android.support.v4.view.ViewPager;
import android.view.View;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final GalleryImageViewActivity activity;

    ImagePageChangeListener(GalleryImageViewActivity activity) {
        this.activity = activity;
    }

    /**
     * The argument is a scroll state, not a position, so the counter uses the pager's current
     * item; with 5 images on the third page it reads "3/5".
     */
    @Override
    public void onPageScrollStateChanged(int position) {
        activity.imageCount.setText((activity.viewPager.getCurrentItem() + 1) + "/" + activity.images.size());
        if (activity.flag.equals("1") || activity.flag.equals("2")) {
            activity.titleEditor.setVisibility(View.GONE);
            activity.imgMenuBar.setVisibility(View.GONE);
            activity.imgTitleTextEditor.setVisibility(View.GONE);

        } else {
            activity.imgTitleTextEditor.setVisibility(View.GONE);
            activity.imgMenuBar.setVisibility(View.VISIBLE);
            activity.titleEditor.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the counter and the view-only hiding happen here; onPageScrollStateChanged handles
        // showing the controls again.
        activity.imageCount.setText((position + 1) + "/" + activity.images.size());
        if (activity.flag.equals("1") || activity.flag.equals("2")) {
            activity.titleEditor.setVisibility(View.GONE);
            activity.imgMenuBar.setVisibility(View.GONE);
            activity.imgTitleTextEditor.setVisibility(View.GONE);

        }
    }
}
