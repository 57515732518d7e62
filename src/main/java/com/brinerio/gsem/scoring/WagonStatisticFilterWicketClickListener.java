/*
 * Sends a debounced click to WagonStatisticFragmentSec.filterWicket. Like its sibling filter
 * listeners, it holds no state of its own, and clicks dropped by butterknife's shared guard never
 * reach the fragment.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WagonStatisticFilterWicketClickListener extends DebouncingOnClickListener {
  final WagonStatisticFragmentSec_ViewBinding binding;
  final WagonStatisticFragmentSec fragment;

  WagonStatisticFilterWicketClickListener(WagonStatisticFragmentSec_ViewBinding binding, WagonStatisticFragmentSec fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.filterWicket();
  }
}
