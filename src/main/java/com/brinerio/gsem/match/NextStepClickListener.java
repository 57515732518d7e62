/*
 * Sends debounced clicks on the player-count next button to the fragment's clickNextStep, which
 * checks the count before reporting it.
 */
package com.brinerio.gsem.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextStepClickListener extends DebouncingOnClickListener {
  final DialogMatchPlayersCount_ViewBinding binding;

  final DialogMatchPlayersCount fragment;

  NextStepClickListener(DialogMatchPlayersCount_ViewBinding binding, DialogMatchPlayersCount fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickNextStep();
  }
}
