package com.brinerio.gsem.manageTournament;

import android.view.View;

import butterknife.a.b_2;

/**
 * Calls AddSponserDialogFrag.closeDialog() for whatever view is passed; the binding is only
 * stored.
 */
class AddSponserDialogCloseListener extends b_2 {
  final AddSponserDialogFrag_ViewBinding binding;
  final AddSponserDialogFrag frag;

  AddSponserDialogCloseListener(AddSponserDialogFrag_ViewBinding binding, AddSponserDialogFrag frag) {
    this.binding = binding;
    this.frag = frag;
  }

  @Override
  public void a(View view) {
    this.frag.closeDialog();
  }
}
