/*
 * Routes a debounced click from the additional info binding to submitAddlInfo(); the stored
 * binding is not used by doClick.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitAddlInfoClickListener extends DebouncingOnClickListener {
  final AdditionalInfoFragment_ViewBinding binding;

  final AdditionalInfoFragment fragment;

  SubmitAddlInfoClickListener(AdditionalInfoFragment_ViewBinding binding,
      AdditionalInfoFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The debouncing base ignores a quick repeat tap, so one submit runs per press.
   */
  @Override
  public void doClick(View p) {
    this.fragment.submitAddlInfo();
  }
}
