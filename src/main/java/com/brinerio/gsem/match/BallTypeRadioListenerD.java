package com.brinerio.gsem.match;

import android.view.View;
import android.widget.RadioButton;

import butterknife.a.b_2;
import butterknife.a.d_2;

/**
 * Same as listeners A to C: the clicked view is cast to RadioButton and passed to
 * onRadioButtonClicked.
 */
class BallTypeRadioListenerD extends b_2 {
  final MatchBallTypeFragment_ViewBinding binding;

  final MatchBallTypeFragment fragment;

  BallTypeRadioListenerD(MatchBallTypeFragment_ViewBinding binding,
      MatchBallTypeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onRadioButtonClicked(d_2.a(view, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
  }
}
