/*
 * Forwards a click to ChooseBatOrBowlFragment.onBackPressed. DebouncingOnClickListener drops
 * repeat clicks posted in quick succession, and the binding is only stored.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseBatOrBowlBackListener extends DebouncingOnClickListener {
  final ChooseBatOrBowlFragment_ViewBinding binding;

  final ChooseBatOrBowlFragment fragment;

  ChooseBatOrBowlBackListener(ChooseBatOrBowlFragment_ViewBinding binding,
      ChooseBatOrBowlFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onBackPressed();
  }
}
