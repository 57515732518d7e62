package com.brinerio.gsem.gallery;

/**
 * Page listener used after a delete; every selection is ignored.
 */
class ReloadPageListener implements ImagePagerAdapter.PageSelectedListener {
    final DeleteImageCallback2 callback;

    ReloadPageListener(DeleteImageCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onPageSelected(int position) {

    }
}
