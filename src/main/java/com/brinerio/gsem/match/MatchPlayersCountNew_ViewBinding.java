/*
 * Binds a MatchPlayersCountNew to its layout. The constructor fills the fragment's count field,
 * next-step view and heading, and attaches a listener to the next-step view. unbind, which is
 * allowed once, nulls those fields and detaches the listener.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class MatchPlayersCountNew_ViewBinding implements Unbinder {
  private MatchPlayersCountNew target;

  private View viewNextStep;

  public MatchPlayersCountNew_ViewBinding(final MatchPlayersCountNew target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with its description if the id is missing from source, so a layout without
    // createMatchPlayersCountHead fails here rather than in onCreateView.
    target.playersCount = Utils.findRequiredViewAsType(source, R.id.playersCount, "field 'playersCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.nextStep, "field 'nextStep' and method 'clickNextStep'");
    target.nextStep = Utils.castView(view, R.id.nextStep, "field 'nextStep'", TextView.class);
    viewNextStep = view;
    view.setOnClickListener(new PlayersCountNextStepListener(this, target));
    target.createMatchPlayersCountHead = Utils.findRequiredViewAsType(source, R.id.createMatchPlayersCountHead, "field 'createMatchPlayersCountHead'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchPlayersCountNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playersCount = null;
    target.nextStep = null;
    target.createMatchPlayersCountHead = null;

    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
  }
}
