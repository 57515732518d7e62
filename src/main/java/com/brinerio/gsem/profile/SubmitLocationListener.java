/*
 * Forwards taps on its bound view to the location fragment's submitClicked method, through
 * ButterKnife's debouncing click base class.
 */
package com.brinerio.gsem.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitLocationListener extends DebouncingOnClickListener {
  final BasicInfoLocationFragment_ViewBinding binding;
  final BasicInfoLocationFragment fragment;

  SubmitLocationListener(BasicInfoLocationFragment_ViewBinding binding, BasicInfoLocationFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * Called by the base class only for clicks it does not drop as repeats.
   */
  public void doClick(View view) {
    this.fragment.submitClicked();
  }
}
