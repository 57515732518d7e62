/*
 * Forwards a debounced click from the wagon wheel settings dialog binding to closeDialog(); the
 * stored binding is not used by doClick.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseDialogClickListener extends DebouncingOnClickListener {
  final AddWagonWheelSettingsDialogFragment_ViewBinding binding;

  final AddWagonWheelSettingsDialogFragment fragment;

  CloseDialogClickListener(AddWagonWheelSettingsDialogFragment_ViewBinding binding,
      AddWagonWheelSettingsDialogFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The debouncing base ignores a rapid second tap, so closeDialog runs once.
   */
  @Override
  public void doClick(View p) {
    this.fragment.closeDialog();
  }
}
