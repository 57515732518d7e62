/*
 * Click handler that passes a debounced tap to the invite-guest fragment's add-player step.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenInvitePlayersClickListener extends DebouncingOnClickListener {
  final InviteGuestPlayerFragment_ViewBinding binding;

  final InviteGuestPlayerFragment fragment;

  OpenInvitePlayersClickListener(InviteGuestPlayerFragment_ViewBinding binding,
      InviteGuestPlayerFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * openInvitePlayers validates the name and phone before any request is made.
   */
  @Override
  public void doClick(View view) {
    fragment.openInvitePlayers();
  }
}
