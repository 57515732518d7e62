/*
 * Assigns the activity's back button, title-edit icon, menu icon, image counter and title text
 * field from the content view, and clears all five on unbind. ButterKnife.bind(this) in
 * GalleryImageViewActivity.onCreate creates it after setContentView.
 */
package com.brinerio.gsem.gallery;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class GalleryImageViewActivity_ViewBinding implements Unbinder {
    private GalleryImageViewActivity target;

    public GalleryImageViewActivity_ViewBinding(GalleryImageViewActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // onCreate fails at once instead of leaving a null field. viewPager is not bound here.
        target.imageGoBack = Utils.findRequiredViewAsType(source, R.id.img_goBack, "field 'imageGoBack'", FrameLayout.class);
        target.titleEditor = Utils.findRequiredViewAsType(source, R.id.img_title_editor, "field 'titleEditor'", ImageView.class);
        target.imgMenuBar = Utils.findRequiredViewAsType(source, R.id.img_menu_bar, "field 'imgMenuBar'", ImageView.class);
        target.imageCount = Utils.findRequiredViewAsType(source, R.id.imageCount, "field 'imageCount'", TextView.class);
        target.imgTitleTextEditor = Utils.findRequiredViewAsType(source, R.id.img_edittext_title, "field 'imgTitleTextEditor'", EditText.class);
    }

    @Override
    public void unbind() {
        GalleryImageViewActivity target = this.target;
        // The binding is one-shot: a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the bound views.
        target.imageGoBack = null;
        target.titleEditor = null;
        target.imgMenuBar = null;
        target.imageCount = null;
        target.imgTitleTextEditor = null;
    }
}
