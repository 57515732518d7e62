/*
 * Page listener used after an image delete; it ignores every page event.
 */
package com.brinerio.gsem.gallery;

class ReloadPageListener implements ImagePagerAdapter.PageSelectedListener {
    final ImageViewDeleteCallback callback;

    ReloadPageListener(ImageViewDeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPageSelected(int position) {

    }
}
