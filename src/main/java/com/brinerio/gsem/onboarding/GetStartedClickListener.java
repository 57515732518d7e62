/*
 * A debounced click listener that sends each accepted tap to getStarted on the DemoShakeFragment
 * it was given, and also holds the DemoShakeFragment_ViewBinding passed in.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetStartedClickListener extends DebouncingOnClickListener {
  final DemoShakeFragment_ViewBinding binding;
  final DemoShakeFragment fragment;

  GetStartedClickListener(DemoShakeFragment_ViewBinding binding, DemoShakeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.getStarted();
  }
}
