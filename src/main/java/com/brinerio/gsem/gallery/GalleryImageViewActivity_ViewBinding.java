package com.brinerio.gsem.gallery;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Binds five header views by id. viewPager is not among them and stays null until onCreate looks
 * it up.
 */
public class GalleryImageViewActivity_ViewBinding implements Unbinder {
    private GalleryImageViewActivity target;

    public GalleryImageViewActivity_ViewBinding(GalleryImageViewActivity target, View source) {
        this.target = target;

        target.imageGoBack = d_2.b(source, R.id.img_goBack, "field 'imageGoBack'", FrameLayout.class);
        target.titleEditor = d_2.b(source, R.id.img_title_editor, "field 'titleEditor'", ImageView.class);
        target.imgMenuBar = d_2.b(source, R.id.img_menu_bar, "field 'imgMenuBar'", ImageView.class);
        target.imageCount = d_2.b(source, R.id.imageCount, "field 'imageCount'", TextView.class);
        target.imgTitleTextEditor = d_2.b(source, R.id.img_edittext_title, "field 'imgTitleTextEditor'", EditText.class);
    }
}
