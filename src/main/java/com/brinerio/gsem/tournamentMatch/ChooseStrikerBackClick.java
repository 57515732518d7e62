/*
 * Routes a debounced tap to ChooseStrikerFragment.onBackPressed, so the bound view acts as the
 * screen's back control; repeat taps before the debounce resets are ignored.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseStrikerBackClick extends DebouncingOnClickListener {
  final ChooseStrikerFragment_ViewBinding binding;

  final ChooseStrikerFragment fragment;

  ChooseStrikerBackClick(ChooseStrikerFragment_ViewBinding binding,

      ChooseStrikerFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onBackPressed();
  }
}
