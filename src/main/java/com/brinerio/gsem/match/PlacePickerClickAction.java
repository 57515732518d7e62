/*
 * Sends a tap to the fragment's placePicker; the DebouncingOnClickListener base ignores rapid
 * repeat taps before doClick is called.
 */
package com.brinerio.gsem.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlacePickerClickAction extends DebouncingOnClickListener {
  final QuickMatchFrag_ViewBinding binding;

  final QuickMatchFrag fragment;

  PlacePickerClickAction(QuickMatchFrag_ViewBinding binding, QuickMatchFrag fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.placePicker();
  }
}
