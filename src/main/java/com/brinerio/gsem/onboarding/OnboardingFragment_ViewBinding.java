/*
 * Binds OnboardingFragment's progressBarLay from the inflated view in the constructor and clears
 * it in unbind, which throws if it is called a second time.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class OnboardingFragment_ViewBinding implements Unbinder {
  private OnboardingFragment target;

  public OnboardingFragment_ViewBinding(OnboardingFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks progressBarLay or if that view is not a LinearLayout.
    target.progressBarLay = Utils.findRequiredViewAsType(source, R.id.progressBarLay, "field 'progressBarLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnboardingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarLay = null;
  }
}
