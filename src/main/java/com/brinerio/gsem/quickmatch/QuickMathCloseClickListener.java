/*
 * Forwards a click to QuickMathFragment.closeTheDialog; ButterKnife's DebouncingOnClickListener
 * base ignores further clicks until it re-enables, so a quick double tap closes only once.
 */
package com.brinerio.gsem.quickmatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuickMathCloseClickListener extends DebouncingOnClickListener {
  final QuickMathFragment_ViewBinding binding;

  final QuickMathFragment fragment;

  QuickMathCloseClickListener(QuickMathFragment_ViewBinding binding, QuickMathFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.closeTheDialog();
  }
}
