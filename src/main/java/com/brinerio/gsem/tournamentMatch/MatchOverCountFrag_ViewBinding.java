/*
 * Binds MatchOverCountFrag's over-count field and next button and attaches NextStepClickListener
 * to the button; unbind reverses both.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class MatchOverCountFrag_ViewBinding implements Unbinder {
  private MatchOverCountFrag target;

  private View nextButtonView;

  public MatchOverCountFrag_ViewBinding(final MatchOverCountFrag target, View source) {
    this.target = target;

    View view;
    target.overCount = Utils.findRequiredViewAsType(source, R.id.overCount, "field 'overCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnMatchNext, "field 'btnMatchNext' and method 'clickNextStep'");
    target.btnMatchNext = Utils.castView(view, R.id.btnMatchNext, "field 'btnMatchNext'", TextView.class);
    // The button is kept here so that unbind can remove its click listener, which releases that
    // listener's references to this binding and the fragment.
    nextButtonView = view;
    nextButtonView.setOnClickListener(new NextStepClickListener(this, target));
  }

  @Override
  public void unbind() {
    MatchOverCountFrag target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.overCount = null;
    target.btnMatchNext = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
