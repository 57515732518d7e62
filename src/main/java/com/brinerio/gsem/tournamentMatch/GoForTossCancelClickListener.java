/*
 * Runs GoForTossFragment.cancel() when the bound cancel view is tapped. As a Butter Knife
 * DebouncingOnClickListener it collapses clicks that arrive in quick succession into a single
 * doClick call.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoForTossCancelClickListener extends DebouncingOnClickListener {
  final GoForTossFragment_ViewBinding binding;
  final GoForTossFragment fragment;

  GoForTossCancelClickListener(GoForTossFragment_ViewBinding binding, GoForTossFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(final View view) {
    this.fragment.cancel();
  }
}
