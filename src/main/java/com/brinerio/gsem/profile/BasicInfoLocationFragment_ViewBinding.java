/*
 * ButterKnife view binding for BasicInfoLocationFragment: required views are found by id and cast
 * into the fragment's transitionsContainer, submitLocationBtn, locationText and imgView fields.
 * Three of them get click listeners built from this binding and the fragment. unbind reverses this
 * and throws if it is called a second time.
 */
package com.brinerio.gsem.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class BasicInfoLocationFragment_ViewBinding implements Unbinder {
  private BasicInfoLocationFragment target;

  private View submitLocationBtnView;

  private View userLocationView;

  private View imgClickView;

  public BasicInfoLocationFragment_ViewBinding(final BasicInfoLocationFragment target, View source) {
    this.target = target;

    View view;
    // transitionsContainer is a field only and gets no click listener.
    target.transitionsContainer = Utils.findRequiredViewAsType(source, R.id.transitions_container, "field 'transitionsContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.submitLocationBtn, "field 'submitLocationBtn' and method 'submitClicked'");
    target.submitLocationBtn = Utils.castView(view, R.id.submitLocationBtn, "field 'submitLocationBtn'", TextView.class);
    submitLocationBtnView = view;
    view.setOnClickListener(new SubmitLocationListener(this, target));
    // The userLocation view becomes locationText, the text that the fragment fills with addresses
    // and status messages.
    view = Utils.findRequiredView(source, R.id.userLocation, "field 'locationText' and method 'locationClicked'");
    target.locationText = Utils.castView(view, R.id.userLocation, "field 'locationText'", TextView.class);
    userLocationView = view;
    view.setOnClickListener(new LocationClickListener(this, target));
    // The field imgView maps to the view whose id is imageView.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imgView' and method 'imgClicked'");
    target.imgView = Utils.castView(view, R.id.imageView, "field 'imgView'", ImageView.class);
    imgClickView = view;
    view.setOnClickListener(new ImageClickListener(this, target));
  }

  @Override
  public void unbind() {
    BasicInfoLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transitionsContainer = null;
    target.submitLocationBtn = null;
    target.locationText = null;
    target.imgView = null;

    // The View references are kept only so that these listeners can be removed here.
    submitLocationBtnView.setOnClickListener(null);
    submitLocationBtnView = null;
    userLocationView.setOnClickListener(null);
    userLocationView = null;
    imgClickView.setOnClickListener(null);
    imgClickView = null;
  }
}
