/*
 * Debounced click handler that forwards a tap on its bound view to the fragment's start-date
 * handler, keeping the binding that created it.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartDateClickListener extends DebouncingOnClickListener {
  final TournamentWhenFragment_ViewBinding binding;
  final TournamentWhenFragment fragment;

  StartDateClickListener(TournamentWhenFragment_ViewBinding binding, TournamentWhenFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onmatchstartDate();
  }
}
