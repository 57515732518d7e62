/*
 * Passes a tap on a view wired by AboutFragment_ViewBinding to the fragment's email handler. The
 * ButterKnife debouncing base drops repeat taps before doClick runs.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutEmailClickListener extends DebouncingOnClickListener {
  final AboutFragment_ViewBinding binding;

  final AboutFragment fragment;

  AboutEmailClickListener(AboutFragment_ViewBinding binding, AboutFragment target) {
    this.binding = binding;
    fragment = target;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickEmailAddr();
  }
}
