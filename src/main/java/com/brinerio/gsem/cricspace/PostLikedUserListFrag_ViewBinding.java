/*
 * Connects PostLikedUserListFrag to its inflated layout. The constructor looks up four required
 * views in source, stores them in the target's fields and sets a BackButtonListener on the back
 * image. unbind() reverses this and may run only once.
 */
package com.brinerio.gsem.cricspace;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class PostLikedUserListFrag_ViewBinding implements Unbinder {
    private PostLikedUserListFrag target;

    private View viewBackImage;

    public PostLikedUserListFrag_ViewBinding(PostLikedUserListFrag target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the quoted field if the id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'backToPostFrage'");
        target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
        // The back view is kept so unbind() can remove its click listener after the target fields
        // are nulled.
        viewBackImage = view;
        view.setOnClickListener(new BackButtonListener(this, target));
        target.titleText = Utils.findRequiredViewAsType(source, R.id.text_toolbar_title, "field 'titleText'", TextView.class);
        target.listUsers = Utils.findRequiredViewAsType(source, R.id.list_user, "field 'listUsers'", RecyclerView.class);
        target.layoutProgressBar = Utils.findRequiredViewAsType(source, R.id.layoutProgressBar, "field 'layoutProgressBar'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        PostLikedUserListFrag target = this.target;
        // A second unbind() finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImage = null;
        target.titleText = null;
        target.listUsers = null;
        target.layoutProgressBar = null;

        viewBackImage.setOnClickListener(null);
        viewBackImage = null;
    }
}
