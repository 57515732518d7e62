/*
 * Binds the success message text and the OK button of the success layout, and releases both in
 * unbind.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class CreateTeamSuccessFragment_ViewBinding implements Unbinder {
  private CreateTeamSuccessFragment target;

  private View btnOkView;

  public CreateTeamSuccessFragment_ViewBinding(final CreateTeamSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // successMsg is looked up and cast in one step. The OK button is needed only for its click
    // handler, so no fragment field is set for it.
    target.successMsg = Utils.findRequiredViewAsType(source, R.id.successMsg, "field 'successMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'btnOKClicked'");
    btnOkView = view;
    view.setOnClickListener(new CreateTeamSuccessOkListener(this, target));
  }

  @Override
  public void unbind() {
    CreateTeamSuccessFragment target = this.target;
    // Each binding can be released once, and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.successMsg = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
