package com.brinerio.gsem.match;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a click on the bound view to MatchPlayersCountNew.clickNextStep.
 */
class PlayersCountNextStepListener extends b_2 {
  final MatchPlayersCountNew_ViewBinding binding;

  final MatchPlayersCountNew fragment;

  PlayersCountNextStepListener(MatchPlayersCountNew_ViewBinding binding,
      MatchPlayersCountNew fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.clickNextStep();
  }
}
