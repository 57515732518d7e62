/*
 * Connects AddPostFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields and attaches click listeners to the profile image, the
 * post image and the send button. unbind reverses all of this, clearing the fields and removing
 * the listeners.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brinerio.dya.R;

public class AddPostFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private AddPostFragment target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners.
     */
    private View addPostView;

    private View profileImageView;

    private View postImageView;

    public AddPostFragment_ViewBinding(AddPostFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has a different type;
        // the quoted description is used only in that error message.
        target.back_button = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back_button'", ImageView.class);
        target.etd_post_command = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.post_command, "field 'etd_post_command'", EditText.class);
        View view;
        // One local variable is reused for the three views that need click listeners.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.imgProfileImage, "field 'imgprofileimage' and method 'onClick'");
        target.imgprofileimage = butterknife.internal.Utils.castView(view, R.id.imgProfileImage, "field 'imgprofileimage'", ImageView.class);
        profileImageView = view;
        view.setOnClickListener(new AddPostClickAction(this, target));
        view = butterknife.internal.Utils.findRequiredView(source, R.id.post_image, "field 'img_post_image' and method 'onImageClick'");
        target.img_post_image = butterknife.internal.Utils.castView(view, R.id.post_image, "field 'img_post_image'", ImageView.class);
        postImageView = view;
        view.setOnClickListener(new AddPostImageClickListener(this, target));
        view = butterknife.internal.Utils.findRequiredView(source, R.id.add_post, "field 'send_post' and method 'onClickNext'");
        target.send_post = butterknife.internal.Utils.castView(view, R.id.add_post, "field 'send_post'", TextView.class);
        addPostView = view;
        view.setOnClickListener(new AddPostNextClickListener(this, target));
        // update_post gets no listener here; populateEditForm attaches one in edit mode.
        target.update_post = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.update_post, "field 'update_post'", TextView.class);
        target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AddPostFragment target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_button = null;
        target.etd_post_command = null;
        target.imgprofileimage = null;
        target.img_post_image = null;
        target.send_post = null;
        target.update_post = null;
        target.progressBar = null;

        // Removes the click listeners created with this binding and the fragment, so the views no
        // longer reference them.
        profileImageView.setOnClickListener(null);
        profileImageView = null;
        postImageView.setOnClickListener(null);
        postImageView = null;
        addPostView.setOnClickListener(null);
        addPostView = null;
    }
}
