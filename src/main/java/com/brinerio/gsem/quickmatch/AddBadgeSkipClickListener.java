/*
 * Forwards a click to AddBadgeFragment.skipMethod; ButterKnife's DebouncingOnClickListener base
 * ignores further clicks until it re-enables, so a quick double tap calls the method once.
 */
package com.brinerio.gsem.quickmatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddBadgeSkipClickListener extends DebouncingOnClickListener {
  final AddBadgeFragment_ViewBinding binding;

  final AddBadgeFragment fragment;

  AddBadgeSkipClickListener(AddBadgeFragment_ViewBinding binding, AddBadgeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.skipMethod();
  }
}
