/*
 * Opens the image menu anchored to the tapped view by passing that view to
 * GalleryImageViewActivity.showImageMenu; onCreate attaches it to the menu icon.
 */
package com.brinerio.gsem.gallery;

import android.view.View;

class ImageMenuClickListener implements View.OnClickListener {
    final GalleryImageViewActivity activity;

    ImageMenuClickListener(GalleryImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showImageMenu(v);
    }
}
