/*
 * Gives the wagon wheel screen's cancel view a route back. The binding passes in its fragment, and
 * a tap that passes the debounce calls backToScoreCard.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Behaves like WagonWheelBackClickListener: a debounced tap calls backToScoreCard on the fragment.
 */
class WagonWheelCancelClickListener extends DebouncingOnClickListener {
  final WagonWheelFragment_ViewBinding binding;
  final WagonWheelFragment fragment;

  WagonWheelCancelClickListener(WagonWheelFragment_ViewBinding viewbinding, WagonWheelFragment wagonwheelfragment) {
    binding = viewbinding;
    fragment = wagonwheelfragment;
  }

  @Override
  public void doClick(View view) {
    fragment.backToScoreCard();
  }
}
