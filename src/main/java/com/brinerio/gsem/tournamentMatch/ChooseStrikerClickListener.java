package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.a.b_2;

/**
 * Click handler that forwards each click to ChooseStrikerFragment.next().
 */
class ChooseStrikerClickListener extends b_2 {
  final ChooseStrikerFragment_ViewBinding binding;

  final ChooseStrikerFragment fragment;

  ChooseStrikerClickListener(ChooseStrikerFragment_ViewBinding binding,
      ChooseStrikerFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.next();
    throw null;
  }
}
