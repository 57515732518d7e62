/*
 * Calls FragmentMostValuablePlayer.filterAll() when the bound view is tapped. As a Butter Knife
 * DebouncingOnClickListener it turns a burst of rapid clicks into a single doClick.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MostValuablePlayerFilterAllClickListener extends DebouncingOnClickListener {
  final FragmentMostValuablePlayer_ViewBinding binding;
  final FragmentMostValuablePlayer playerFragment;

  MostValuablePlayerFilterAllClickListener(FragmentMostValuablePlayer_ViewBinding binding, FragmentMostValuablePlayer playerFragment) {
    super();
    this.binding = binding;
    this.playerFragment = playerFragment;
  }

  @Override
  public void doClick(final View view) {
    this.playerFragment.filterAll();
  }
}
