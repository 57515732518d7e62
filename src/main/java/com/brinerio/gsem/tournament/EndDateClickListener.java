/*
 * Debounced click handler that forwards a tap on its bound view to the fragment's end-date
 * handler, keeping the binding that created it alongside the fragment.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EndDateClickListener extends DebouncingOnClickListener {
  final TournamentWhenFragment_ViewBinding binding;
  final TournamentWhenFragment fragment;

  EndDateClickListener(TournamentWhenFragment_ViewBinding binding, TournamentWhenFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onmatchEndDate();
  }
}
