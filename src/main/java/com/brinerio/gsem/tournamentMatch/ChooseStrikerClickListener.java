/*
 * Click handler that calls the fragment's next() for each click ButterKnife's
 * DebouncingOnClickListener lets through, so a quick double tap gives one call; the view binding
 * is kept in a field beside it.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseStrikerClickListener extends DebouncingOnClickListener {
  final ChooseStrikerFragment_ViewBinding binding;

  final ChooseStrikerFragment fragment;

  ChooseStrikerClickListener(ChooseStrikerFragment_ViewBinding binding,
      ChooseStrikerFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.next();
  }
}
