/*
 * Forwards a click to ChooseBatOrBowlFragment.nextClicked. DebouncingOnClickListener drops repeat
 * clicks posted in quick succession, and the binding is only stored.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseBatOrBowlNextListener extends DebouncingOnClickListener {
  final ChooseBatOrBowlFragment_ViewBinding binding;

  final ChooseBatOrBowlFragment fragment;

  ChooseBatOrBowlNextListener(ChooseBatOrBowlFragment_ViewBinding binding,
      ChooseBatOrBowlFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.nextClicked();
  }
}
