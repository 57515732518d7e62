/*
 * Connects the Get Started button of the demo layout to a click listener, and removes the listener
 * again in unbind.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class DemoShakeFragment_ViewBinding implements Unbinder {
  private DemoShakeFragment target;

  private View btnGetStartedView;

  public DemoShakeFragment_ViewBinding(final DemoShakeFragment target, View source) {
    this.target = target;

    View view;
    // The button is required, so a layout without btnGetStarted throws here with this description.
    view = Utils.findRequiredView(source, R.id.btnGetStarted, "method 'getStarted'");
    btnGetStartedView = view;
    view.setOnClickListener(new GetStartedClickListener(this, target));
  }

  @Override
  public void unbind() {
    DemoShakeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    btnGetStartedView.setOnClickListener(null);
    btnGetStartedView = null;
  }
}
