package com.brinerio.gsem.cricspace;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brinerio.dya.R;

/**
 * Binds views from fragment_add_post to the fragment's fields and wires its click methods; every
 * id below must exist in that layout.
 */
public class AddPostFragment_ViewBinding implements Unbinder {
    private AddPostFragment target;

    private View addPostView;

    private View profileImageView;

    private View postImageView;

    public AddPostFragment_ViewBinding(AddPostFragment target, View source) {
        this.target = target;

        target.back_button = butterknife.a.d_2.b(source, R.id.back_button, "field 'back_button'", ImageView.class);
        target.etd_post_command = butterknife.a.d_2.b(source, R.id.post_command, "field 'etd_post_command'", EditText.class);
        View view;
        // This view supplies both the imgprofileimage field and the onClick handler.
        view = butterknife.a.d_2.a(source, R.id.imgProfileImage, "field 'imgprofileimage' and method 'onClick'");
        target.imgprofileimage = butterknife.a.d_2.a(view, R.id.imgProfileImage, "field 'imgprofileimage'", ImageView.class);
        profileImageView = view;
        view.setOnClickListener(new AddPostClickAction(this, target));
        view = butterknife.a.d_2.a(source, R.id.post_image, "field 'img_post_image' and method 'onImageClick'");
        target.img_post_image = butterknife.a.d_2.a(view, R.id.post_image, "field 'img_post_image'", ImageView.class);
        postImageView = view;
        view.setOnClickListener(new AddPostImageClickListener(this, target));
        view = butterknife.a.d_2.a(source, R.id.add_post, "field 'send_post' and method 'onClickNext'");
        target.send_post = butterknife.a.d_2.a(view, R.id.add_post, "field 'send_post'", TextView.class);
        addPostView = view;
        view.setOnClickListener(new AddPostNextClickListener(this, target));
        // update_post gets no handler here; populateEditForm sets its click listener in edit mode.
        target.update_post = butterknife.a.d_2.b(source, R.id.update_post, "field 'update_post'", TextView.class);
        target.progressBar = butterknife.a.d_2.b(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }
}
