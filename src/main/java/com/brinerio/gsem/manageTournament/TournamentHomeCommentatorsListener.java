/*
 * Debounced click handler that calls commentators() on the tournament home fragment. The view
 * binding is stored, but a click does not use it.
 */
package com.brinerio.gsem.manageTournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TournamentHomeCommentatorsListener extends DebouncingOnClickListener {
  final TournamentHomeFrag_ViewBinding binding;
  final TournamentHomeFrag frag;

  TournamentHomeCommentatorsListener(TournamentHomeFrag_ViewBinding binding, TournamentHomeFrag frag) {
    this.binding = binding;
    this.frag = frag;
  }

  @Override
  public void doClick(View view) {
    this.frag.commentators();
  }
}
