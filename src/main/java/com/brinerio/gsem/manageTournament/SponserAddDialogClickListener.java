/*
 * Debounced click handler that asks the sponsor fragment to open the add-new-sponsor dialog. The
 * view binding is stored, but a click only calls the fragment.
 */
package com.brinerio.gsem.manageTournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SponserAddDialogClickListener extends DebouncingOnClickListener {
  final SponserFragment_ViewBinding binding;
  final SponserFragment fragment;

  SponserAddDialogClickListener(SponserFragment_ViewBinding binding, SponserFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.addNewSponserDialog();
  }
}
