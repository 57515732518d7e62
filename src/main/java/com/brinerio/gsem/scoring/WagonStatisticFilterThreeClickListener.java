/*
 * One of several debounced listeners, one per filter, each calling a single
 * WagonStatisticFragmentSec method; this one calls filterThree.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler bound by {@link WagonStatisticFragmentSec_ViewBinding}.
 */
class WagonStatisticFilterThreeClickListener extends DebouncingOnClickListener {
  final WagonStatisticFragmentSec_ViewBinding binding;

  final WagonStatisticFragmentSec fragment;

  WagonStatisticFilterThreeClickListener(WagonStatisticFragmentSec_ViewBinding binding,
      WagonStatisticFragmentSec fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * Filtering happens in the fragment. This method only delegates, and only for clicks that
   * butterknife's guard lets through.
   */
  @Override
  public void doClick(View view) {
    fragment.filterThree();
  }
}
