package com.brinerio.gsem.manageTournament;

import android.view.View;

import butterknife.a.b_2;

/**
 * Calls SponserFragment.addNewSponserDialog() for whatever view is passed; the binding is only
 * stored.
 */
class SponserAddDialogClickListener extends b_2 {
  final SponserFragment_ViewBinding binding;
  final SponserFragment fragment;

  SponserAddDialogClickListener(SponserFragment_ViewBinding binding, SponserFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    this.fragment.addNewSponserDialog();
  }
}
