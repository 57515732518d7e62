/*
 * Calls TossFragment.showMatchInfoPage when its view is clicked. Butterknife's shared debounce
 * guard drops clicks that arrive before the guard reopens, so one quick double tap opens the page
 * once.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowMatchInfoPageClickListener extends DebouncingOnClickListener {
  final TossFragment_ViewBinding binding;

  final TossFragment fragment;

  ShowMatchInfoPageClickListener(TossFragment_ViewBinding binding, TossFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p) {
    this.fragment.showMatchInfoPage();
  }
}
