/*
 * Passes a tap on a view wired by TournamentWhereFragment_ViewBinding to the fragment's
 * addNewGround. The debouncing base filters out repeat taps before doClick runs.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WhereAddGroundClickListener extends DebouncingOnClickListener {
  final TournamentWhereFragment_ViewBinding binding;

  final TournamentWhereFragment fragment;

  WhereAddGroundClickListener(TournamentWhereFragment_ViewBinding binding,
      TournamentWhereFragment target) {
    this.binding = binding;
    fragment = target;
  }

  @Override
  public void doClick(View view) {
    fragment.addNewGround();
  }
}
