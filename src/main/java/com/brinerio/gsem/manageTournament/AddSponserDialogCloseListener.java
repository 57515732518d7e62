/*
 * Debounced click handler that tells the add-sponsor dialog to close itself. It keeps the dialog's
 * view binding, but a click only calls closeDialog() on the fragment.
 */
package com.brinerio.gsem.manageTournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddSponserDialogCloseListener extends DebouncingOnClickListener {
  final AddSponserDialogFrag_ViewBinding binding;
  final AddSponserDialogFrag frag;

  AddSponserDialogCloseListener(AddSponserDialogFrag_ViewBinding binding, AddSponserDialogFrag frag) {
    this.binding = binding;
    this.frag = frag;
  }

  @Override
  public void doClick(View view) {
    this.frag.closeDialog();
  }
}
