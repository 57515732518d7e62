/*
 * Forwards a debounced tap to MatchOverCountFragment.clickNextStep(). DebouncingOnClickListener
 * ignores repeat taps that come before it re-enables, and the stored binding is not read in this
 * class.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchOverCountNextStepListener extends DebouncingOnClickListener {
  final MatchOverCountFragment_ViewBinding binding;

  final MatchOverCountFragment fragment;

  MatchOverCountNextStepListener(MatchOverCountFragment_ViewBinding viewbinding, MatchOverCountFragment matchovercountfragment) {
    binding = viewbinding;
    fragment = matchovercountfragment;

  }

  @Override
  public void doClick(View view) {
    fragment.clickNextStep();
  }
}
