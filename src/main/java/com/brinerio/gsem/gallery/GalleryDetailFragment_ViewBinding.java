/*
 * Binds GalleryDetailFragment's album title text and back button to their views by id, failing if
 * either view is missing or of the wrong type. unbind clears both fields again.
 */
package com.brinerio.gsem.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class GalleryDetailFragment_ViewBinding implements Unbinder {
    private GalleryDetailFragment target;

    public GalleryDetailFragment_ViewBinding(GalleryDetailFragment target, View source) {
        this.target = target;

        target.albumName = Utils.findRequiredViewAsType(source, R.id.album_name, "field 'albumName'", TextView.class);
        target.back_button = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back_button'", ImageView.class);
    }

    @Override
    public void unbind() {
        GalleryDetailFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.albumName = null;
        target.back_button = null;
    }
}
