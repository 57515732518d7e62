/*
 * Debounced click handler that sends a tap on its bound view to the fragment's nextClicked,
 * keeping the binding that created it.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {
  final TournamentWhenFragment_ViewBinding binding;
  final TournamentWhenFragment fragment;

  NextClickListener(TournamentWhenFragment_ViewBinding binding, TournamentWhenFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.nextClicked();
  }
}
