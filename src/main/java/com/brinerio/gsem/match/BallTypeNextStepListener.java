/*
 * Sends a click on a view to the ball-type fragment's next-step handler, through ButterKnife's
 * DebouncingOnClickListener, whose onClick calls doClick.
 */
package com.brinerio.gsem.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the bound view to MatchBallTypeFragment.clickNextStep.
 */
class BallTypeNextStepListener extends DebouncingOnClickListener {
  final MatchBallTypeFragment_ViewBinding binding;

  final MatchBallTypeFragment fragment;

  /**
   * The fragment is used in doClick without a null check, so it must be non-null.
   */
  BallTypeNextStepListener(MatchBallTypeFragment_ViewBinding binding,
      MatchBallTypeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickNextStep();
  }
}
