/*
 * Refreshes the activity's "current/total" counter each time the pager adapter reports a page.
 */
package com.brinerio.gsem.gallery;

class ImageCountUpdater implements ImagePagerAdapter.PageSelectedListener {
    final ImageListCallback holder;

    ImageCountUpdater(ImageListCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onPageSelected(int position) {
        // Uses the pager's current item, not the position argument, and converts it to 1-based.
        // Example: item 2 of 5 images gives "3/5".
        int count=holder.activity.viewPager.getCurrentItem();
        count=count+1;
        holder.activity.imageCount.setText(count+"/"+(holder.activity.images.size()));
    }
}
