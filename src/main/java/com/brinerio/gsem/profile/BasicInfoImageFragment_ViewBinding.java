/*
 * ButterKnife view binding for BasicInfoImageFragment: the constructor looks up each required view
 * by id, fills the fragment's view fields and attaches a click listener, built from this binding
 * and the fragment, to five views. It keeps those clickable views so unbind can detach their
 * listeners, and unbind then clears every field it set. A missing id makes the lookup throw, with
 * the field or method named in its message.
 */
package com.brinerio.gsem.profile;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;
import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BasicInfoImageFragment_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, so a second unbind fails fast.
   */
  private BasicInfoImageFragment target;

  private View profileImageClickView;

  private View rotateCameraView;

  private View submitInfoView;

  private View skipBtnView;

  private View selfieBtnView;

  public BasicInfoImageFragment_ViewBinding(final BasicInfoImageFragment target, View source) {
    this.target = target;

    View view;
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", CameraView.class);
    // profileImageView is both a field and a click target, so one lookup feeds castView and the
    // listener.
    view = Utils.findRequiredView(source, R.id.profileImageView, "field 'profileImageView' and method 'clickProfileImage'");
    target.profileImageView = Utils.castView(view, R.id.profileImageView, "field 'profileImageView'", CircleImageView.class);
    profileImageClickView = view;
    view.setOnClickListener(new ProfileImageClickListener(this, target));
    target.captureImageLayout = Utils.findRequiredViewAsType(source, R.id.captureImageLayout, "field 'captureImageLayout'", LinearLayout.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.imageContainer, "field 'imageContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.selfieBtn, "method 'clickSelfieImage'");
    selfieBtnView = view;
    view.setOnClickListener(new SelfieClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rotateCamera, "method 'rotateCamera'");
    rotateCameraView = view;
    view.setOnClickListener(new RotateCameraListener(this, target));
    view = Utils.findRequiredView(source, R.id.skipBtn, "method 'skipImage'");
    skipBtnView = view;
    view.setOnClickListener(new SkipImageListener(this, target));
    view = Utils.findRequiredView(source, R.id.submitInfo, "method 'submitImage'");
    submitInfoView = view;
    view.setOnClickListener(new SubmitImageListener(this, target));
  }

  @Override
  public void unbind() {
    BasicInfoImageFragment target = this.target;
    // Calling unbind twice throws IllegalStateException instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.profileImageView = null;
    target.captureImageLayout = null;
    target.imageContainer = null;

    // Detaches each listener so the views drop the objects built with the fragment.
    profileImageClickView.setOnClickListener(null);
    profileImageClickView = null;
    selfieBtnView.setOnClickListener(null);
    selfieBtnView = null;
    rotateCameraView.setOnClickListener(null);
    rotateCameraView = null;
    skipBtnView.setOnClickListener(null);
    skipBtnView = null;
    submitInfoView.setOnClickListener(null);
    submitInfoView = null;
  }
}
