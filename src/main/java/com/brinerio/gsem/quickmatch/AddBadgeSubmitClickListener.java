/*
 * Forwards a click to AddBadgeFragment.submitBadgesInformation; ButterKnife's
 * DebouncingOnClickListener base ignores further clicks until it re-enables, so a quick double tap
 * submits only once.
 */
package com.brinerio.gsem.quickmatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddBadgeSubmitClickListener extends DebouncingOnClickListener {
  final AddBadgeFragment_ViewBinding binding;

  final AddBadgeFragment fragment;

  AddBadgeSubmitClickListener(AddBadgeFragment_ViewBinding binding, AddBadgeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.submitBadgesInformation();
  }
}
