package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the toss screen that opens the match info page for the bound fragment.
 */
class MatchInfoClickListener extends DebouncingOnClickListener {
  final TossFragment_ViewBinding binding;

  final TossFragment fragment;

  MatchInfoClickListener(TossFragment_ViewBinding binding, TossFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p) {
    this.fragment.showMatchInfoPage();
    throw null;
  }
}
