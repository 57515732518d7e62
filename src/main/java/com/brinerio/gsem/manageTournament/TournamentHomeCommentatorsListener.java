package com.brinerio.gsem.manageTournament;

import android.view.View;

import butterknife.a.b_2;

/**
 * Calls TournamentHomeFrag.commentators() for whatever view is passed; the binding is only stored.
 */
class TournamentHomeCommentatorsListener extends b_2 {
  final TournamentHomeFrag_ViewBinding binding;
  final TournamentHomeFrag frag;

  TournamentHomeCommentatorsListener(TournamentHomeFrag_ViewBinding binding, TournamentHomeFrag frag) {
    this.binding = binding;
    this.frag = frag;
  }

  @Override
  public void a(View view) {
    this.frag.commentators();
  }
}
