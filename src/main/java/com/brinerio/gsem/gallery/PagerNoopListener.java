/*
 * Page listener that ignores every page event.
 */
package com.brinerio.gsem.gallery;

class PagerNoopListener implements ImagePagerAdapter.PageSelectedListener {
    final GalleryImageViewActivity activity;

    PagerNoopListener(GalleryImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {

    }
}
