/*
 * Forwards a debounced tap to WagonWheelFragment.backToScoreCard(). DebouncingOnClickListener
 * ignores taps that come before its re-enable, and the stored binding is not read here.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WagonWheelBackClickListener extends DebouncingOnClickListener {
  final WagonWheelFragment_ViewBinding binding;

  final WagonWheelFragment fragment;

  WagonWheelBackClickListener(WagonWheelFragment_ViewBinding viewbinding, WagonWheelFragment wagonwheelfragment) {
    binding = viewbinding;
    fragment = wagonwheelfragment;
  }

  @Override
  public void doClick(View view) {
    fragment.backToScoreCard();
  }
}
