/*
 * ButterKnife click target that calls nonstrikerHurt() on the RetiredHurtFragment it was built
 * with; it also holds the binding that created it.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetiredHurtNonStrikerClickListener extends DebouncingOnClickListener {
  final RetiredHurtFragment_ViewBinding binding;

  final RetiredHurtFragment fragment;

  RetiredHurtNonStrikerClickListener(RetiredHurtFragment_ViewBinding binding,
                                     RetiredHurtFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.nonstrikerHurt();
  }
}
