package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.a.b_2;

/**
 * Calls onBackPressed on the fragment it was built with.
 */
class ChooseStrikerBackClick extends b_2 {
  final ChooseStrikerFragment_ViewBinding binding;

  final ChooseStrikerFragment fragment;

  ChooseStrikerBackClick(ChooseStrikerFragment_ViewBinding binding,

      ChooseStrikerFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onBackPressed();
    throw null;
  }
}
