/*
 * Passes a tap on a view wired by TournamentCreateFragment_ViewBinding to the fragment's
 * onClickNext handler. The debouncing base filters out repeat taps first.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateNextClickListener extends DebouncingOnClickListener {
  final TournamentCreateFragment_ViewBinding binding;

  final TournamentCreateFragment fragment;

  CreateNextClickListener(TournamentCreateFragment_ViewBinding binding, TournamentCreateFragment target) {
    this.binding = binding;
    fragment = target;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickNext();
  }
}
