/*
 * Forwards a click on the calendar button to the fragment's showCalender toggle, with the
 * ButterKnife debouncing base class ignoring rapid repeat clicks.
 */
package com.brinerio.gsem;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowCalenderClickListener extends DebouncingOnClickListener {
  final LocalMatchesFragment_ViewBinding binding;

  final LocalMatchesFragment fragment;

  ShowCalenderClickListener(LocalMatchesFragment_ViewBinding binding, LocalMatchesFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.showCalender();
  }
}
