/*
 * Assigns the fragment's empty-state layout and progress bar from the inflated view, and clears
 * them again on unbind. ButterKnife.bind in GalleryFragment.onCreateView creates it.
 */
package com.brinerio.gsem.gallery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class GalleryFragment_ViewBinding implements Unbinder {
    private GalleryFragment target;

    public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has another view type, so the
        // layout must contain both views.
        target.galleryNotFound = Utils.findRequiredViewAsType(source, R.id.gallery_not_found, "field 'galleryNotFound'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.show_progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        GalleryFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.galleryNotFound = null;
        target.progressBar = null;
    }
}
