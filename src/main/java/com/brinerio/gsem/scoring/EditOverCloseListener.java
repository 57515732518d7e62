/*
 * Forwards a debounced tap to EditOverFragment.closeEditScreen(). DebouncingOnClickListener
 * ignores taps that come before its re-enable runs, and the stored binding is not read in this
 * class.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditOverCloseListener extends DebouncingOnClickListener {
  final EditOverFragment_ViewBinding binding;
  final EditOverFragment fragment;

  EditOverCloseListener(EditOverFragment_ViewBinding binding, EditOverFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.closeEditScreen();
  }
}
