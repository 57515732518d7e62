/*
 * Click handler that passes a tap on the close control to
 * InviteGuestPlayerFragment.closeDialogFrag, once butterknife's base class has filtered out
 * repeated clicks.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseDialogClickListener extends DebouncingOnClickListener {
  final InviteGuestPlayerFragment_ViewBinding binding;

  final InviteGuestPlayerFragment fragment;

  CloseDialogClickListener(InviteGuestPlayerFragment_ViewBinding binding,
      InviteGuestPlayerFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * Runs only for clicks that the debouncing base class lets through.
   */
  @Override
  public void doClick(View view) {
    fragment.closeDialogFrag();
  }
}
