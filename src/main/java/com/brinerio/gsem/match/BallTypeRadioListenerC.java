package com.brinerio.gsem.match;

import android.view.View;
import android.widget.RadioButton;

import butterknife.a.b_2;
import butterknife.a.d_2;

/**
 * Forwards the clicked view, cast to RadioButton, to onRadioButtonClicked, exactly as listeners A,
 * B and D do.
 */
class BallTypeRadioListenerC extends b_2 {
  final MatchBallTypeFragment_ViewBinding binding;

  final MatchBallTypeFragment fragment;

  BallTypeRadioListenerC(MatchBallTypeFragment_ViewBinding binding,
      MatchBallTypeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onRadioButtonClicked(d_2.a(view, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
  }
}
