package com.brinerio.gsem.match;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a click on the bound view to MatchBallTypeFragment.clickNextStep.
 */
class BallTypeNextStepListener extends b_2 {
  final MatchBallTypeFragment_ViewBinding binding;

  final MatchBallTypeFragment fragment;

  BallTypeNextStepListener(MatchBallTypeFragment_ViewBinding binding,
      MatchBallTypeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.clickNextStep();
  }
}
