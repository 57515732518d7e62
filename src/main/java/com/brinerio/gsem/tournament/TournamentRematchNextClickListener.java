/*
 * Forwards the rematch screen's next tap to the fragment's nextClicked(). The ButterKnife
 * debouncing base class drops repeat taps that arrive before it re-enables.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TournamentRematchNextClickListener extends DebouncingOnClickListener {
  final TournamentRematchWhenFrag_ViewBinding binding;

  final TournamentRematchWhenFrag fragment;

  TournamentRematchNextClickListener(TournamentRematchWhenFrag_ViewBinding binding,
      TournamentRematchWhenFrag fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.nextClicked();
  }
}
