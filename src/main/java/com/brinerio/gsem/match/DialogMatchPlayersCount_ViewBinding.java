/*
 * Binds the count field and next-step button of DialogMatchPlayersCount and sends button clicks to
 * clickNextStep. unbind() nulls the fields, removes the click listener and may be called only
 * once.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class DialogMatchPlayersCount_ViewBinding implements Unbinder {
  private DialogMatchPlayersCount target;

  private View nextStepView;

  public DialogMatchPlayersCount_ViewBinding(final DialogMatchPlayersCount target, View source) {
    this.target = target;

    View view;
    target.playersCount = Utils.findRequiredViewAsType(source, R.id.playersCount, "field 'playersCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.nextStep, "field 'nextStep' and method 'clickNextStep'");
    target.nextStep = Utils.castView(view, R.id.nextStep, "field 'nextStep'", TextView.class);
    nextStepView = view;
    // The listener holds both this binding and the fragment, and calls the fragment's
    // clickNextStep.
    view.setOnClickListener(new NextStepClickListener(this, target));
  }

  @Override
  public void unbind() {
    DialogMatchPlayersCount target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playersCount = null;
    target.nextStep = null;

    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
