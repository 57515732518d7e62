/*
 * Sends a click on a view to the players-count fragment's next-step handler, through ButterKnife's
 * DebouncingOnClickListener, whose onClick calls doClick.
 */
package com.brinerio.gsem.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the bound view to MatchPlayersCountNew.clickNextStep.
 */
class PlayersCountNextStepListener extends DebouncingOnClickListener {
  final MatchPlayersCountNew_ViewBinding binding;

  final MatchPlayersCountNew fragment;

  /**
   * The fragment is used in doClick without a null check, so it must be non-null.
   */
  PlayersCountNextStepListener(MatchPlayersCountNew_ViewBinding binding,
      MatchPlayersCountNew fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickNextStep();
  }
}
