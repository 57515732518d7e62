/*
 * Binds the views of a MatchPlayersCount screen to its fields and attaches the next-step click
 * handler; unbind reverses this. A second unbind throws, because the target is cleared on the
 * first.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class MatchPlayersCount_ViewBinding implements Unbinder {
  private MatchPlayersCount target;

  private View nextStepView;

  public MatchPlayersCount_ViewBinding(final MatchPlayersCount target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is another type; the quoted
    // string names the field in that error.
    target.playersCount = Utils.findRequiredViewAsType(source, R.id.playersCount, "field 'playersCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.nextStep, "field 'nextStep' and method 'clickNextStep'");
    target.nextStep = Utils.castView(view, R.id.nextStep, "field 'nextStep'", TextView.class);
    // Kept so unbind can detach the click listener after target.nextStep has been nulled.
    nextStepView = view;
    view.setOnClickListener(new MatchPlayersCountNextStepClickListener(this, target));
  }

  @Override
  public void unbind() {
    MatchPlayersCount target = this.target;
    // Clearing this.target first makes any later unbind fail here instead of touching fields
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playersCount = null;
    target.nextStep = null;

    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
