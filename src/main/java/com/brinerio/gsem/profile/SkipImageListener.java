/*
 * Forwards taps on its bound view to the image fragment's skipImage method, through ButterKnife's
 * debouncing click base class.
 */
package com.brinerio.gsem.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SkipImageListener extends DebouncingOnClickListener {
  final BasicInfoImageFragment_ViewBinding binding;
  final BasicInfoImageFragment fragment;

  SkipImageListener(BasicInfoImageFragment_ViewBinding binding, BasicInfoImageFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * Called by the base class only for clicks it does not drop as repeats.
   */
  public void doClick(View view) {
    this.fragment.skipImage();
  }
}
