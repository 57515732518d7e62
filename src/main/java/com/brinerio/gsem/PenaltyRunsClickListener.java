/*
 * Debounced click listener, built by the penalty-runs view binding, that calls the fragment's
 * AddlRuns when the bound view is tapped.
 */
package com.brinerio.gsem;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PenaltyRunsClickListener extends DebouncingOnClickListener {
  final PenaltyRunsFragment fragment;

  final PenaltyRunsFragment_ViewBinding binding;

  PenaltyRunsClickListener(PenaltyRunsFragment_ViewBinding binding,
      PenaltyRunsFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.AddlRuns();
  }
}
