/*
 * Routes each debounced click to openNotification on the TournamentManageFrag given at
 * construction, and keeps the TournamentManageFrag_ViewBinding it was created with.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenNotificationClickListener extends DebouncingOnClickListener {
  final TournamentManageFrag_ViewBinding binding;

  final TournamentManageFrag target;

  OpenNotificationClickListener(TournamentManageFrag_ViewBinding binding, TournamentManageFrag target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.openNotification();
  }
}
