/*
 * Connects ChallengeSuccessFragment's message view and routes debounced taps on the OK button to
 * btnOKClicked. unbind clears the field, the click listener and the target, and throws if called a
 * second time.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ChallengeSuccessFragment_ViewBinding implements Unbinder {
  private ChallengeSuccessFragment target;

  private View viewOk;

  public ChallengeSuccessFragment_ViewBinding(final ChallengeSuccessFragment target, View source) {
    this.target = target;

    View view;
    target.successMsg = Utils.findRequiredViewAsType(source, R.id.successMsg, "field 'successMsg'", TextView.class);
    // The OK button is bound only for its click, so no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'btnOKClicked'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.btnOKClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChallengeSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.successMsg = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
