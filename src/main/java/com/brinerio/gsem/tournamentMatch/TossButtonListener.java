/*
 * Starts the toss by calling TossFragment.performToss() when the bound button is tapped. Butter
 * Knife's debouncing collapses rapid repeat taps into a single call.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TossButtonListener extends DebouncingOnClickListener {
  final TossFragment_ViewBinding binding;
  final TossFragment fragment;

  TossButtonListener(TossFragment_ViewBinding binding, TossFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(final View view) {
    this.fragment.performToss();
  }
}
