/*
 * Binds FeedbackActivity's views from a source view: it fills the feedback EditText field and sets
 * click listeners on the go-back and send buttons. Each listener gets this binding and the
 * activity. Both clicked views are kept so unbind can detach their listeners and clear every
 * reference. A view missing from source makes the constructor fail through Utils.
 */
package com.brinerio.gsem;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View goBackView;

  private View sendFeedbackView;

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.goBackBtn, "method 'goBack'");
    goBackView = view;
    view.setOnClickListener(new FeedbackBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.sendFeedback, "method 'sendFeedback'");
    sendFeedbackView = view;
    view.setOnClickListener(new FeedbackSendClickListener(this, target));
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedback = null;

    goBackView.setOnClickListener(null);
    goBackView = null;
    sendFeedbackView.setOnClickListener(null);
    sendFeedbackView = null;
  }
}
