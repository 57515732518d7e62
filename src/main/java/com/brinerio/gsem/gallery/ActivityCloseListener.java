/*
 * Finishes the gallery image-view activity it holds whenever the view it is attached to is
 * clicked.
 */
package com.brinerio.gsem.gallery;

import android.view.View;

class ActivityCloseListener implements View.OnClickListener {
    final GalleryImageViewActivity activity;

    ActivityCloseListener(GalleryImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
