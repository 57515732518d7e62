/*
 * Passes a debounced click on to FragmentBestFielder.allTeams; the binding reference is only
 * stored.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentBestFielderAllTeamsListener extends DebouncingOnClickListener {
  final FragmentBestFielder_ViewBinding binding;

  final FragmentBestFielder fielder;

  FragmentBestFielderAllTeamsListener(FragmentBestFielder_ViewBinding binding,
      FragmentBestFielder fielder) {
    this.binding = binding;
    this.fielder = fielder;
  }

  @Override
  public void doClick(View view) {
    fielder.allTeams();
  }
}
