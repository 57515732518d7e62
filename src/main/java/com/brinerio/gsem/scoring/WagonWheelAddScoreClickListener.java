/*
 * Forwards a debounced tap to WagonWheelFragment.callAddScoreApi(). DebouncingOnClickListener
 * drops repeat taps that arrive before it re-enables, which limits rapid double submits.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WagonWheelAddScoreClickListener extends DebouncingOnClickListener {
  final WagonWheelFragment_ViewBinding binding;
  final WagonWheelFragment fragment;

  WagonWheelAddScoreClickListener(WagonWheelFragment_ViewBinding viewbinding, WagonWheelFragment fragment) {
    binding = viewbinding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.callAddScoreApi();
  }
}
