/*
 * Holds the binding and fragment it was built with. doClick reads only the fragment, so a click
 * has no effect beyond what nextClicked does.
 */
package com.brinerio.gsem.rematch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

  /**
   * Forwards confirm clicks to nextClicked. The debouncing base drops rapid repeat clicks.
   */
  class RematchWhenConfirmClickListener extends DebouncingOnClickListener {
    final RematchWhenFragment_ViewBinding binding;

    final RematchWhenFragment fragment;

    RematchWhenConfirmClickListener(RematchWhenFragment_ViewBinding binding,
        RematchWhenFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
      fragment.nextClicked();
    }
  }
