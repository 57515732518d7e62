package com.brinerio.gsem.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Wires transitions_container, the submit button, the userLocation text and the image to fields
 * and click handlers.
 */
public class BasicInfoLocationFragment_ViewBinding implements Unbinder {
  private BasicInfoLocationFragment target;

  private View submitLocationBtnView;

  private View userLocationView;

  private View imgClickView;

  public BasicInfoLocationFragment_ViewBinding(final BasicInfoLocationFragment target, View source) {
    this.target = target;

    View view;
    target.transitionsContainer = d_2.b(source, R.id.transitions_container, "field 'transitionsContainer'", ViewGroup.class);
    view = d_2.a(source, R.id.submitLocationBtn, "field 'submitLocationBtn' and method 'submitClicked'");
    target.submitLocationBtn = d_2.a(view, R.id.submitLocationBtn, "field 'submitLocationBtn'", TextView.class);
    submitLocationBtnView = view;
    view.setOnClickListener(new SubmitLocationClickListener(this, target));
    // userLocation is both the locationText field and the click target whose description names
    // locationClicked.
    view = d_2.a(source, R.id.userLocation, "field 'locationText' and method 'locationClicked'");
    target.locationText = d_2.a(view, R.id.userLocation, "field 'locationText'", TextView.class);
    userLocationView = view;
    view.setOnClickListener(new LocationTextClickListener(this, target));
    // R.id.imageView backs imgView and the click handler described as imgClicked, which opens the
    // same screen as locationClicked.
    view = d_2.a(source, R.id.imageView, "field 'imgView' and method 'imgClicked'");
    target.imgView = d_2.a(view, R.id.imageView, "field 'imgView'", ImageView.class);
    imgClickView = view;
    view.setOnClickListener(new LocationImageClickListener(this, target));
  }
}
