package com.brinerio.gsem.match;

import android.view.View;
import android.widget.RadioButton;

import butterknife.a.b_2;
import butterknife.a.d_2;

/**
 * Casts the clicked view to RadioButton and passes it to onRadioButtonClicked, in the same way as
 * listeners B, C and D.
 */
class BallTypeRadioListenerA extends b_2 {
  final MatchBallTypeFragment_ViewBinding binding;

  final MatchBallTypeFragment fragment;

  BallTypeRadioListenerA(MatchBallTypeFragment_ViewBinding binding,
      MatchBallTypeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onRadioButtonClicked(d_2.a(view, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
  }
}
