package com.brinerio.gsem.manageTournament;

import android.view.View;

import butterknife.a.b_2;

/**
 * Calls TournamentHomeFrag.coach() for whatever view is passed; the binding is only stored.
 */
class TournamentHomeCoachListener extends b_2 {
  final TournamentHomeFrag_ViewBinding binding;
  final TournamentHomeFrag frag;

  TournamentHomeCoachListener(TournamentHomeFrag_ViewBinding binding, TournamentHomeFrag frag) {
    this.binding = binding;
    this.frag = frag;
  }

  @Override
  public void a(View view) {
    this.frag.coach();
  }
}
