/*
 * Routes a debounced click from the additional info binding to AdditionalInfoFragment.cancel();
 * the stored binding is kept but doClick does not use it.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdditionalInfoCancelClickListener extends DebouncingOnClickListener {
  final AdditionalInfoFragment_ViewBinding binding;

  final AdditionalInfoFragment fragment;

  AdditionalInfoCancelClickListener(AdditionalInfoFragment_ViewBinding binding, AdditionalInfoFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * ButterKnife's debouncing base calls doClick, so a quick second tap does not run cancel again.
   */
  @Override
  public void doClick(View p) {
    this.fragment.cancel();
  }
}
