/*
 * Click handler that passes a debounced tap to the invite-guest fragment's contact picker.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneContactsClickListener extends DebouncingOnClickListener {
  final InviteGuestPlayerFragment_ViewBinding binding;

  final InviteGuestPlayerFragment fragment;

  PhoneContactsClickListener(InviteGuestPlayerFragment_ViewBinding binding,
      InviteGuestPlayerFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The picker may first wait for a READ_CONTACTS grant before it opens.
   */
  @Override
  public void doClick(View view) {
    fragment.openPhoneContacts();
  }
}
