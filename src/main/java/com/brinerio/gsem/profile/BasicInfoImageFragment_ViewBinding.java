package com.brinerio.gsem.profile;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.otaliastudios.cameraview.CameraView;
import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Wires view ids to fragment fields and click handlers. Each description string names the field
 * and method tied to that id.
 */
public class BasicInfoImageFragment_ViewBinding implements Unbinder {
  private BasicInfoImageFragment target;

  private View profileImageClickView;

  private View rotateCameraView;

  private View submitInfoView;

  private View skipBtnView;

  private View selfieBtnView;

  public BasicInfoImageFragment_ViewBinding(final BasicInfoImageFragment target, View source) {
    this.target = target;

    View view;
    // cameraView, captureImageLayout and imageContainer are bound as fields only, with no click
    // handler.
    target.cameraView = d_2.b(source, R.id.cameraView, "field 'cameraView'", CameraView.class);
    // The same id supplies both the profileImageView field and the click target kept in
    // profileImageClickView.
    view = d_2.a(source, R.id.profileImageView, "field 'profileImageView' and method 'clickProfileImage'");
    target.profileImageView = d_2.a(view, R.id.profileImageView, "field 'profileImageView'", CircleImageView.class);
    profileImageClickView = view;
    view.setOnClickListener(new ProfileImageClickListener(this, target));
    target.captureImageLayout = d_2.b(source, R.id.captureImageLayout, "field 'captureImageLayout'", LinearLayout.class);
    target.imageContainer = d_2.b(source, R.id.imageContainer, "field 'imageContainer'", LinearLayout.class);
    // The buttons below are held only as click targets. Their description strings name
    // clickSelfieImage, rotateCamera, skipImage and submitImage.
    view = d_2.a(source, R.id.selfieBtn, "method 'clickSelfieImage'");
    selfieBtnView = view;
    view.setOnClickListener(new SelfieButtonClickListener(this, target));
    view = d_2.a(source, R.id.rotateCamera, "method 'rotateCamera'");
    rotateCameraView = view;
    view.setOnClickListener(new RotateCameraClickListener(this, target));
    view = d_2.a(source, R.id.skipBtn, "method 'skipImage'");
    skipBtnView = view;
    view.setOnClickListener(new SkipButtonClickListener(this, target));
    view = d_2.a(source, R.id.submitInfo, "method 'submitImage'");
    submitInfoView = view;
    view.setOnClickListener(new SubmitImageClickListener(this, target));
  }
}
