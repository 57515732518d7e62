/*
 * Forwards a debounced tap to EditOverFragment.editMatchOvers(). DebouncingOnClickListener drops
 * repeat taps that land before its re-enable runs, and the stored binding is not read in this
 * class.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditOverEditListener extends DebouncingOnClickListener{
  final EditOverFragment_ViewBinding binding;
  final EditOverFragment fragment;

  EditOverEditListener(EditOverFragment_ViewBinding binding, EditOverFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.editMatchOvers();
  }
}
