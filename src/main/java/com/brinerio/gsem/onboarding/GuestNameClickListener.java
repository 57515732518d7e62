/*
 * Click handler that passes a debounced tap to the invite-guest fragment's phone-number check.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuestNameClickListener extends DebouncingOnClickListener {
  final InviteGuestPlayerFragment_ViewBinding binding;

  final InviteGuestPlayerFragment fragment;

  GuestNameClickListener(InviteGuestPlayerFragment_ViewBinding binding,
      InviteGuestPlayerFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The phone field is validated there before any lookup is sent.
   */
  @Override
  public void doClick(View view) {
    fragment.getGuestPlayerName();
  }
}
